/*
 * Turns DropDownView into a header with optional left and right icons and two menu buttons, each
 * opening its own MenuItem list in one shared expanded panel. Header taps go through onClick,
 * which sets the two Arrow states, expands or collapses the panel and calls updateUI. updateUI
 * turns the arrow states into rotation animations and shows a list only while its arrow is UP.
 * Picking a row selects it, writes its title on the header and collapses the panel. The collapse
 * listener then forces both arrows DOWN. The host hears about taps and selections through
 * MyDropDownListener.
 */
package com.meldavik.kusdom.ui.fragment.main.create.v2.mydropdownview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.anthonyfdev.dropdownview.DropDownView;
import com.meldavik.kusdom.R;

import java.util.ArrayList;
import java.util.List;

public class MyDropDownView extends DropDownView implements View.OnClickListener {

    // head view
    private View mFilterHeadView;
    private ImageView leftIcon;
    private ImageView rightIcon;
    /**
     * Header buttons that toggle the left or right list. Their LinearLayout weight can be changed
     * through setLeftMenuWeight and setRightMenuWeight.
     */
    private View leftMenu;
    private View rightMenu;
    /**
     * Arrow views that updateUI rotates between 0 and 180 degrees.
     */
    private View arrowLeft;
    private View arrowRight;

    // expanded view
    private View mFilterExpandedView;
    /**
     * updateUI shows each list only while its arrow is UP, and onClick never leaves both arrows
     * UP, so at most one list is visible.
     */
    private RecyclerView leftMenuItemRv;
    private RecyclerView rightMenuItemRv;


    // flag
    private boolean isDisplayRightIcon = true;
    /**
     * Visibility flags applied by updateUI. Each setter reapplies them at once.
     */
    private boolean isDisplayLeftIcon = true;
    private boolean isDisplayLeftMenu = true;
    private boolean isDisplayRightMenu = true;

    private TextView menuLeftTitle;
    private TextView menuRightTitle;

    private MenuItemAdapter leftMenuItemAdapter;
    private MenuItemAdapter rightMenuItemAdapter;

    /**
     * These start empty and are replaced, not copied, by the list setters. The click handlers
     * index into whichever list is current.
     */
    private List<MenuItem> leftMenuItemList = new ArrayList<>();
    private List<MenuItem> rightMenuItemList = new ArrayList<>();

    /**
     * direction is the wanted state and preDirection the last animated one; both start as DOWN.
     */
    private Arrow leftArrow = new Arrow();
    private Arrow rightArrow = new Arrow();

    public MyDropDownView(Context context) {
        super(context);
        init(context);

    }

    public MyDropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyDropDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflates the head and expanded layouts without a parent and hands them to DropDownView.
     * Every constructor runs it, so all view lookups are done before any setter can be called.
     */
    private void init(Context context) {
        mFilterHeadView = LayoutInflater.from(context).inflate(R.layout.my_drop_down_head, null, false);
        mFilterExpandedView = LayoutInflater.from(context).inflate(R.layout.my_drop_down_expanded, null, false);

        leftIcon = mFilterHeadView.findViewById(R.id.iv_left);
        rightIcon = mFilterHeadView.findViewById(R.id.iv_right);
        leftMenu = mFilterHeadView.findViewById(R.id.menu_left);
        rightMenu = mFilterHeadView.findViewById(R.id.menu_right);
        menuLeftTitle = mFilterHeadView.findViewById(R.id.tv_menu_left_title);
        menuRightTitle = mFilterHeadView.findViewById(R.id.tv_menu_right_title);
        arrowLeft = mFilterHeadView.findViewById(R.id.arrow_left);
        arrowRight = mFilterHeadView.findViewById(R.id.arrow_right);

        leftMenuItemRv = mFilterExpandedView.findViewById(R.id.rv_left_menu);
        rightMenuItemRv = mFilterExpandedView.findViewById(R.id.rv_right_menu);

        // All four views route to onClick, which switches on the view id.
        leftIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        leftMenu.setOnClickListener(this);
        rightMenu.setOnClickListener(this);

        // Adapter
        leftMenuItemAdapter = new MenuItemAdapter(leftMenuItemRv, R.layout.item_default_drop_down);
        rightMenuItemAdapter = new MenuItemAdapter(rightMenuItemRv, R.layout.item_default_drop_down);

        leftMenuItemRv.setLayoutManager(new LinearLayoutManager(context));
        rightMenuItemRv.setLayoutManager(new LinearLayoutManager(context));
        leftMenuItemRv.setAdapter(leftMenuItemAdapter);
        rightMenuItemRv.setAdapter(rightMenuItemAdapter);
        // The adapters start on the initial empty lists. The list setters swap in the caller's
        // lists later.
        leftMenuItemAdapter.setData(leftMenuItemList);
        rightMenuItemAdapter.setData(rightMenuItemList);
        leftMenuItemAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Null entries in the list are skipped.
                if (leftMenuItemList.get(position) != null) {
                    MenuItem menuItem = leftMenuItemList.get(position);
                    // Selection runs before the collapse, so the listener and the highlight see
                    // the new row. selectLeftMenuItem has already set both arrows DOWN by the time
                    // the panel closes.
                    selectLeftMenuItem(menuItem, position);
                    setLeftMenuTitle(menuItem.getTitle());
                    collapseDropDown();
                }

            }
        });
        rightMenuItemAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (rightMenuItemList.get(position) != null) {
                    MenuItem menuItem = rightMenuItemList.get(position);
                    selectRightMenuItem(menuItem, position);
                    setRightMenuTitle(menuItem.getTitle());
                    collapseDropDown();
                }

            }
        });

        setHeaderView(mFilterHeadView);
        setExpandedView(mFilterExpandedView);
        // Puts the arrows back DOWN and redraws whenever the base view reports a collapse.
        setDropDownListener(dropDownListener);

        // Applies the initial flags and hides both lists. No animation runs, because each arrow's
        // direction already equals its preDirection.
        updateUI();
    }

    /**
     * Animates an arrow only when its wanted direction differs from preDirection, then records the
     * new value, so repeated calls don't replay the rotation. Example: after a tap on the left
     * menu, leftArrow is UP with preDirection DOWN, so arrowLeft rotates from 0 to 180 and
     * preDirection becomes UP. A second call leaves it alone. The visibility of the icons, menu
     * buttons and lists is then set from the flags and the arrow states.
     */
    public void updateUI() {

        switch (leftArrow.direction) {
            case UP:
                if (leftArrow.preDirection != Arrow.Direction.UP) {
                    leftArrow.setPreDirection(Arrow.Direction.UP);
                    ObjectAnimator.ofFloat(arrowLeft, View.ROTATION.getName(), 0, 180).start();
                }
                break;

            case DOWN:
                if (leftArrow.preDirection != Arrow.Direction.DOWN) {
                    leftArrow.setPreDirection(Arrow.Direction.DOWN);
                    ObjectAnimator.ofFloat(arrowLeft, View.ROTATION.getName(), 180, 0).start();
                }
                break;
        }

        switch (rightArrow.direction) {
            case UP:
                if (rightArrow.preDirection != Arrow.Direction.UP) {
                    rightArrow.setPreDirection(Arrow.Direction.UP);
                    ObjectAnimator.ofFloat(arrowRight, View.ROTATION.getName(), 0, 180).start();
                }
                break;

            case DOWN:
                if (rightArrow.preDirection != Arrow.Direction.DOWN) {
                    rightArrow.setPreDirection(Arrow.Direction.DOWN);
                    ObjectAnimator.ofFloat(arrowRight, View.ROTATION.getName(), 180, 0).start();
                }
                break;
        }

        rightIcon.setVisibility(isDisplayRightIcon ? View.VISIBLE : View.GONE);
        leftIcon.setVisibility(isDisplayLeftIcon ? View.VISIBLE : View.GONE);
        leftMenu.setVisibility(isDisplayLeftMenu ? View.VISIBLE : View.GONE);
        rightMenu.setVisibility(isDisplayRightMenu ? View.VISIBLE : View.GONE);

        leftMenuItemRv.setVisibility(leftArrow.direction == Arrow.Direction.UP ? View.VISIBLE : View.GONE);
        rightMenuItemRv.setVisibility(rightArrow.direction == Arrow.Direction.UP ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置左侧菜单权重值
     *
     * @param weight
     */
    public void setLeftMenuWeight(float weight) {
        // Negative weights are ignored and zero is accepted. The cast requires the menu's parent
        // to give it LinearLayout.LayoutParams.
        if (weight < 0) return;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) leftMenu.getLayoutParams();
        params.weight = weight;
        leftMenu.setLayoutParams(params);
    }

    /**
     * 设置右侧菜单权重值
     *
     * @param weight
     */
    public void setRightMenuWeight(float weight) {
        // Same rule as on the left: negative values are ignored.
        if (weight < 0) return;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rightMenu.getLayoutParams();
        params.weight = weight;
        rightMenu.setLayoutParams(params);
    }

    /**
     * Keeps the caller's list itself rather than a copy. The first entry is preselected and its
     * title is put on the header, which also notifies myDropDownListener if one is set. An empty
     * list leaves the header title unchanged.
     */
    public void setLeftMenuItemList(List<MenuItem> leftMenuItemList) {
        this.leftMenuItemList = leftMenuItemList;
        leftMenuItemAdapter.setData(leftMenuItemList);
        leftMenuItemAdapter.notifyDataSetChanged();

        if (leftMenuItemList.size() > 0) {
            MenuItem item = leftMenuItemList.get(0);
            selectLeftMenuItem(item, 0);
            setLeftMenuTitle(item.getTitle());
        }
    }

    /**
     * Mirrors setLeftMenuItemList for the right side.
     */
    public void setRightMenuItemList(List<MenuItem> rightMenuItemList) {
        this.rightMenuItemList = rightMenuItemList;
        rightMenuItemAdapter.setData(rightMenuItemList);
        rightMenuItemAdapter.notifyDataSetChanged();
        if (rightMenuItemList.size() > 0) {
            MenuItem item = rightMenuItemList.get(0);
            selectRightMenuItem(item, 0);
            setRightMenuTitle(item.getTitle());
        }
    }

    public void setLeftMenuTitle(String menuTitle) {
        menuLeftTitle.setText(menuTitle);
    }

    public void setRightMenuTitle(String menuTitle) {
        menuRightTitle.setText(menuTitle);
    }

    /**
     * 设置下拉左侧菜单中的被选中内容
     */
    public void selectLeftMenuItem(MenuItem item, int position) {

        // The listener is told first, before any selected flag changes.
        if (myDropDownListener != null) {
            myDropDownListener.onLeftMenuItemClick(item, position);
        }

        // Compared by identity, so only the exact object passed is marked. An item not in the list
        // leaves every row unselected.
        for (MenuItem _item : leftMenuItemList) {
            _item.setSelected(item == _item);
        }

        // Both arrows are set DOWN here but not redrawn. The rotation back happens at the next
        // updateUI, such as the one run by the collapse listener.
        leftArrow.setDirection(Arrow.Direction.DOWN);
        rightArrow.setDirection(Arrow.Direction.DOWN);

        leftMenuItemAdapter.notifyDataSetChanged();
    }

    /**
     * 设置下拉右侧菜单中的被选中内容
     */
    public void selectRightMenuItem(MenuItem item, int position) {

        // Same order and identity check as selectLeftMenuItem, applied to the right list.
        if (myDropDownListener != null) {
            myDropDownListener.onRightMenuItemClick(item, position);
        }

        for (MenuItem _item : rightMenuItemList) {
            _item.setSelected(item == _item);
        }

        leftArrow.setDirection(Arrow.Direction.DOWN);
        rightArrow.setDirection(Arrow.Direction.DOWN);

        rightMenuItemAdapter.notifyDataSetChanged();
    }

    public boolean isDisplayRightIcon() {
        return isDisplayRightIcon;
    }

    public void setDisplayRightIcon(boolean displayRightIcon) {
        isDisplayRightIcon = displayRightIcon;
        updateUI();
    }

    public boolean isDisplayLeftIcon() {
        return isDisplayLeftIcon;
    }

    public void setDisplayLeftIcon(boolean displayLeftIcon) {
        isDisplayLeftIcon = displayLeftIcon;
        updateUI();
    }

    public boolean isDisplayLeftMenu() {
        return isDisplayLeftMenu;
    }

    public void setDisplayLeftMenu(boolean displayLeftMenu) {
        isDisplayLeftMenu = displayLeftMenu;
        updateUI();
    }

    public boolean isDisplayRightMenu() {
        return isDisplayRightMenu;
    }

    public void setDisplayRightMenu(boolean displayRightMenu) {
        isDisplayRightMenu = displayRightMenu;
        updateUI();
    }

    /**
     * onExpandDropDown does nothing, because onClick sets the arrow state before it calls
     * expandDropDown.
     */
    private final DropDownListener dropDownListener = new DropDownListener() {
        @Override
        public void onExpandDropDown() {

        }

        @Override
        public void onCollapseDropDown() {
            // 处理收起下拉窗口界面是也是在旋转中的问题
            leftArrow.setDirection(Arrow.Direction.DOWN);
            rightArrow.setDirection(Arrow.Direction.DOWN);
            updateUI();
        }
    };

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // An icon tap closes any open list and then forwards to the host. While no listener is
            // set, the tap does nothing at all.
            case R.id.iv_right:
                if (myDropDownListener != null) {
                    leftArrow.setDirection(Arrow.Direction.DOWN);
                    rightArrow.setDirection(Arrow.Direction.DOWN);
                    collapseDropDown();
                    updateUI();
                    myDropDownListener.onRightIconClick();
                }
                break;

            case R.id.iv_left:
                if (myDropDownListener != null) {
                    leftArrow.setDirection(Arrow.Direction.DOWN);
                    rightArrow.setDirection(Arrow.Direction.DOWN);
                    collapseDropDown();
                    updateUI();
                    myDropDownListener.onLeftIConClick();
                }
                break;

            case R.id.menu_left:
                // Toggles the left arrow and forces the right one DOWN, so a tap on the left menu
                // while the right list is open switches lists. Example: left DOWN and right UP
                // become left UP and right DOWN, the panel expands, and updateUI rotates both
                // arrows. The if/else then expands or collapses to match and reapplies the same
                // directions.
                leftArrow.setDirection(leftArrow.direction == Arrow.Direction.UP ? Arrow.Direction.DOWN : Arrow.Direction.UP);
                rightArrow.setDirection(Arrow.Direction.DOWN);

                if (leftArrow.direction == Arrow.Direction.UP) {
                    leftArrow.setDirection(Arrow.Direction.UP);
                    rightArrow.setDirection(Arrow.Direction.DOWN);
                    expandDropDown();
                } else {
                    leftArrow.setDirection(Arrow.Direction.DOWN);
                    rightArrow.setDirection(Arrow.Direction.DOWN);
                    collapseDropDown();
                }
                updateUI();
                break;

            case R.id.menu_right:
                // Mirror of the left case with the roles swapped.
                rightArrow.setDirection(rightArrow.direction == Arrow.Direction.UP ? Arrow.Direction.DOWN : Arrow.Direction.UP);
                leftArrow.setDirection(Arrow.Direction.DOWN);

                if (rightArrow.direction == Arrow.Direction.UP) {
                    leftArrow.setDirection(Arrow.Direction.DOWN);
                    rightArrow.setDirection(Arrow.Direction.UP);
                    expandDropDown();
                } else {
                    leftArrow.setDirection(Arrow.Direction.DOWN);
                    rightArrow.setDirection(Arrow.Direction.DOWN);
                    collapseDropDown();
                }
                updateUI();
                break;

            default:
                break;
        }
    }

    /**
     * Set this before giving item lists if the first-row preselection should be reported. Icon
     * taps are ignored while it is null.
     */
    public void setMyDropDownListener(MyDropDownListener myDropDownListener) {
        this.myDropDownListener = myDropDownListener;
    }

    private MyDropDownListener myDropDownListener;

    /**
     * Callbacks to the host. Icon taps arrive after the panel has closed. Menu selections arrive
     * with the row's index, before the row is highlighted.
     */
    public interface MyDropDownListener {
        void onRightIconClick();

        void onLeftIConClick();

        /**
         * 选中左侧菜单项
         * @param item
         * @param position
         */
        void onLeftMenuItemClick(MenuItem item, int position);

        /**
         * 选中右侧菜单项
         * @param item
         * @param position
         */
        void onRightMenuItemClick(MenuItem item, int position);
    }
}
