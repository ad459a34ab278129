/*
 * Builds the tool panel for one selected design element. It has nine buttons whose clicks go to a
 * single listener, an edit box that writes its text into a text element and redraws the design
 * view, and a tab strip bound to a pager of sub-fragments. The fill and font-style tabs appear
 * only for text elements, and the fine-tuning tab appears for any element. setBaseEasyDesign swaps
 * the element and rebuilds the lock icon, the text and the tabs. The sub-fragment listeners must
 * be set before onCreateView, because init hands them to the sub-fragments only once. setDisplay
 * fades the panel in or out.
 */
package com.meldavik.kusdom.ui.activity.product.design.widget.textctrl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.product.design.widget.textctrl.finetuning.FineTuningMoveFragment;
import com.meldavik.kusdom.ui.activity.product.design.widget.textctrl.finetuning.ToolsBoxParmsFineTuningFragment;
import com.meldavik.kusdom.util.ToastUtil;
import com.meldavik.kusdom.widget.viewpager.NoScrollViewPager;
import com.igp.easydesign.bean.easydesign.BaseEasyDesign;
import com.igp.easydesign.bean.easydesign.text.TextEasyDesign;
import com.igp.easydesign.view.BaseEasyDesignView;
import com.xw.repo.XEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.yokeyword.fragmentation.SupportFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @description 编辑操作参数盒子
 */

public class ToolsBoxParmsFragment extends SupportFragment implements View.OnClickListener {
    /**
     * The last requested visibility, which setDisplay compares against to ignore repeated calls.
     * It starts false, so a first setDisplay(false) returns without animating.
     */
    public boolean mIsDisplay = false;

    /**
     * Redrawn after every text change to a text element, so it must be set before the user types
     * into the edit box.
     */
    BaseEasyDesignView baseEasyDesignView;
    //缩放、删除、复制、锁定 等
    private ImageView bt_rotate,mBtEnlarge, mBtNarrow, mBtDelete, mBtDuplicate, mBtUnlock,mBtDown, mBtUp, mBtUpward;
    private XEditText mEtEedit;
    private TextView mTvTips;
    /**
     * The element being edited; while it is null, the tab lists stay empty.
     */
    private BaseEasyDesign baseEasyDesign;
    public FineTuningMoveFragment.OnFineTuningMoveListener getmOnFineTuningMoveListener() {
        return mOnFineTuningMoveListener;
    }

    public void setmOnFineTuningMoveListener(FineTuningMoveFragment.OnFineTuningMoveListener mOnFineTuningMoveListener) {
        this.mOnFineTuningMoveListener = mOnFineTuningMoveListener;
    }

    /**
     * Handed to the fine-tuning fragment only in init, so setting it after the view is created
     * does not reach that fragment.
     */
    private FineTuningMoveFragment.OnFineTuningMoveListener mOnFineTuningMoveListener;
    private ToolsBoxParmsFineTuningFragment mFineTuningFragment;

    public BaseEasyDesignView getBaseEasyDesignView() {
        return baseEasyDesignView;
    }

    public void setBaseEasyDesignView(BaseEasyDesignView baseEasyDesignView) {
        this.baseEasyDesignView = baseEasyDesignView;
    }

    /**
     * May be called before the view exists: updateUI skips every widget that is still null, and
     * init later builds the tabs from the stored element.
     */
    public void setBaseEasyDesign(BaseEasyDesign kDesign) {
        baseEasyDesign = kDesign;
        updateUI();
    }

    /**
     * Refreshes each part of the panel from baseEasyDesign, doing nothing when no element is set.
     */
    private void updateUI() {
        if (baseEasyDesign == null) {
            return;
        }
        if (mBtUnlock != null) {
            mBtUnlock.setImageResource(baseEasyDesign.isLocked ? R.drawable.tool_bt_lock : R.drawable.tool_bt_unlock);
        }
        if (mEtEedit != null) {
            mEtEedit.setVisibility(baseEasyDesign instanceof TextEasyDesign ? View.VISIBLE : View.GONE);
            // The filters are removed while the stored content is set, so the emoji filter cannot
            // reject it with a toast and the length filter cannot cut it at 200 characters.
            // Setting the text also fires onTextChanged, which writes the same content back into
            // the element.
            InputFilter[] filters = mEtEedit.getFilters();
            mEtEedit.setFilters(new InputFilter[0]);
            mEtEedit.setText(baseEasyDesign instanceof TextEasyDesign ? ((TextEasyDesign) baseEasyDesign).getContent() : "");
            mEtEedit.setFilters(filters);
        }
        // Clears and refills the same list objects that init passed to the pager adapter, then
        // notifies the pager and the navigator. For example, a text element gives three tabs
        // (fill, font style, fine tuning), and any other element gives one tab (fine tuning).
        if (mPagerAdapter != null) {
            mTitleList.clear();
            mFragmentList.clear();
            if (baseEasyDesign != null) {
                if (baseEasyDesign instanceof TextEasyDesign) {
                    mTitleList.add(getString(R.string.label_fill));
                    mTitleList.add(getString(R.string.label_font_style));
                    mFragmentList.add(mColorFragment);
                    mFragmentList.add(mToolsBoxParmsTypeFaceFragment);
                }
                mTitleList.add(getString(R.string.label_fine_tuning));
                mFragmentList.add(mFineTuningFragment);
            }
            mPagerAdapter.notifyDataSetChanged();
        }
        if (mCommonNavigatorAdapter != null) {
            mCommonNavigatorAdapter.notifyDataSetChanged();
        }
        // Only text elements are passed to the color and typeface fragments; for other elements
        // those fragments keep their previous element.
        if (mColorFragment != null && baseEasyDesign != null && baseEasyDesign instanceof TextEasyDesign) {
            mColorFragment.setmKDesign(baseEasyDesign);
        }
        if (mToolsBoxParmsTypeFaceFragment != null && baseEasyDesign != null && baseEasyDesign instanceof TextEasyDesign) {
            mToolsBoxParmsTypeFaceFragment.setBaseEasyDesign(baseEasyDesign);
        }
    }

    //小按钮事件回调
    private ToolsBoxParmsListener mToolsBoxParmsListener;

    public ToolsBoxParmsListener getToolsBoxParmsListener() {
        return mToolsBoxParmsListener;
    }

    public void setToolsBoxParmsListener(ToolsBoxParmsListener mToolsBoxParmsListener) {
        this.mToolsBoxParmsListener = mToolsBoxParmsListener;
    }

    private ToolsBoxParmsTypeFaceFragment mToolsBoxParmsTypeFaceFragment;
    /**
     * Handed to the typeface fragment only in init, so it must be set before the view is created.
     */
    private ToolsBoxParmsTypeFaceFragment.OnToolsBoxParmsTypeFaceListener mOnToolsBoxParmsTypeFaceListener;

    public void setmOnToolsBoxParmsTypeFaceListener(ToolsBoxParmsTypeFaceFragment.OnToolsBoxParmsTypeFaceListener mOnToolsBoxParmsTypeFaceListener) {
        this.mOnToolsBoxParmsTypeFaceListener = mOnToolsBoxParmsTypeFaceListener;
    }
    //填充
    private ToolsBoxParmsColorFragment mColorFragment;
    /**
     * Handed to the color fragment only in init, so it must be set before the view is created.
     */
    private ToolsBoxParmsColorFragment.OnToolsBoxParmsColorListener mOnToolsBoxParmsColorListener;

    public ToolsBoxParmsColorFragment.OnToolsBoxParmsColorListener getOnToolsBoxParmsColorListener() {
        return mOnToolsBoxParmsColorListener;
    }

    public void setOnToolsBoxParmsColorListener(ToolsBoxParmsColorFragment.OnToolsBoxParmsColorListener mOnToolsBoxParmsColorListener) {
        this.mOnToolsBoxParmsColorListener = mOnToolsBoxParmsColorListener;
    }



    private MagicIndicator mIndicator;
    private CommonNavigatorAdapter mCommonNavigatorAdapter;
    private ParmsFragmentViewPagerAdapter mPagerAdapter;
    /**
     * Parallel to mFragmentList, so title i labels page i, and the navigator takes its tab count
     * from this list.
     */
    private ArrayList<String> mTitleList = new ArrayList<>();
    private List<SupportFragment> mFragmentList = new ArrayList<>();
    private NoScrollViewPager mViewPager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.design_toolsbox_parms_layout, container, false);
        init(view);
        return view;
    }

    /**
     * Wires the edit box, the buttons and the pager with its indicator. It runs once per view
     * creation and creates fresh sub-fragments each time.
     */
    private void init(View rootView) {
        mEtEedit = (XEditText) rootView.findViewById(R.id.et_edit);
        // Together with the action-mode callback below, this keeps the selection menu from
        // appearing, so text cannot be copied or pasted through it.
        mEtEedit.setLongClickable(false);
        mEtEedit.setTextIsSelectable(false);
        InputFilter emojiFilter = new InputFilter() {
            // Matches any character in the listed surrogate-pair ranges or in the range from
            // U+2600 to U+27FF.
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole inserted source is searched, and a single match rejects the entire
                // insertion. For example, pasting "hi" followed by one matching symbol inserts
                // nothing at all. Returning null keeps the input unchanged.
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    ToastUtil.showLongToast(getString(R.string.label_does_not_support_emoji));
                    return "";
                }
                return null;
            }
        };
        // These filters replace any filters set in the layout. The emoji check runs first, then
        // the input is capped at 200 characters.
        mEtEedit.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(200)});
        mEtEedit.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the action mode, so no selection bar is shown.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        mEtEedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the full current text into the element on every change, not only the
                // changed part.
                String content = s.toString();
                if (baseEasyDesign != null && baseEasyDesign instanceof TextEasyDesign) {
                    ((TextEasyDesign) baseEasyDesign).setContent(content);
                    baseEasyDesignView.invalidate();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mTvTips = (TextView) rootView.findViewById(R.id.tv_tips);
        mBtEnlarge = (ImageView) rootView.findViewById(R.id.bt_enlarge);
        mBtNarrow = (ImageView) rootView.findViewById(R.id.bt_narrow);
        mBtUp = (ImageView) rootView.findViewById(R.id.bt_up);
        mBtDown = (ImageView) rootView.findViewById(R.id.bt_down);
        bt_rotate = (ImageView) rootView.findViewById(R.id.bt_rotate);
        mBtDelete = (ImageView) rootView.findViewById(R.id.bt_delete);
        mBtDuplicate = (ImageView) rootView.findViewById(R.id.bt_duplicate);
        mBtUnlock = (ImageView) rootView.findViewById(R.id.bt_unlock);
        mBtUpward = (ImageView) rootView.findViewById(R.id.bt_upward);
        mBtEnlarge.setOnClickListener(this);
        mBtNarrow.setOnClickListener(this);
        mBtUp.setOnClickListener(this);
        mBtDown.setOnClickListener(this);
        mBtDelete.setOnClickListener(this);
        mBtDuplicate.setOnClickListener(this);
        mBtUnlock.setOnClickListener(this);
        mBtUpward.setOnClickListener(this);
        bt_rotate.setOnClickListener(this);

        mColorFragment = new ToolsBoxParmsColorFragment();
        mFineTuningFragment = new ToolsBoxParmsFineTuningFragment();
        mToolsBoxParmsTypeFaceFragment = new ToolsBoxParmsTypeFaceFragment();

        mColorFragment.setOnToolsBoxParmsColorListener(mOnToolsBoxParmsColorListener);
        mFineTuningFragment.setOnFineTuningMoveListener(mOnFineTuningMoveListener);
        mToolsBoxParmsTypeFaceFragment.setOnToolsBoxParmsTypeFaceListener(mOnToolsBoxParmsTypeFaceListener);

        mTitleList.clear();
        mFragmentList.clear();
        // When init runs before an element is set, both lists stay empty and the pager has no
        // pages until updateUI fills them.
        if (baseEasyDesign != null) {
            if (baseEasyDesign instanceof TextEasyDesign) {
                mTitleList.add(getString(R.string.label_fill));
                mTitleList.add(getString(R.string.label_font_style));
                mFragmentList.add(mColorFragment);
                mFragmentList.add(mToolsBoxParmsTypeFaceFragment);
            }
            mTitleList.add(getString(R.string.label_fine_tuning));
            mFragmentList.add(mFineTuningFragment);
        }
        mPagerAdapter = new ParmsFragmentViewPagerAdapter(getChildFragmentManager(), mFragmentList, mTitleList);
        mViewPager = (NoScrollViewPager) rootView.findViewById(R.id.viewpager);
        mViewPager.setAdapter(mPagerAdapter);

        mIndicator = (MagicIndicator) rootView.findViewById(R.id.indicator);
        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setScrollPivotX(0.35f);
        navigator.setAdapter(mCommonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mTitleList, so titles and pages stay equal in number only
                // while the two lists are filled together.
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTitleList.get(index));
                simplePagerTitleView.setTextSize(12);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index was captured when this title view was built, and this check
                        // skips the click if the list has since shrunk, for example from three
                        // tabs to one.
                        if (index < getCount()) {
                            mViewPager.setCurrentItem(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(getActivity().getResources().getColor(R.color.custom_orange));
                return indicator;
            }
        });
        mIndicator.setNavigator(navigator);
        // Links the indicator to the pager, so paging moves the highlighted tab and a tab tap
        // selects its page.
        ViewPagerHelper.bind(mIndicator, mViewPager);

    }

    /**
     * Needs getView to be non-null, so it must be called after onCreateView. Showing first makes
     * the view visible, then fades its alpha from 0 to 1 over 200 ms. Hiding fades it from 1 to 0,
     * then sets it to GONE when the animation ends. The end handler reads mIsDisplay rather than
     * the captured argument, so if the panel is toggled during a fade, the final visibility
     * follows the latest request.
     */
    public void setDisplay(boolean display) {
        if (mIsDisplay == display) {
            return;
        }
        mIsDisplay = display;
        PropertyValuesHolder alphaHolder = display ? PropertyValuesHolder.ofFloat("alpha", 0F, 1F) : PropertyValuesHolder.ofFloat("alpha", 1F, 0F);
        final View view = getView();
        if (display) {
            view.setVisibility(View.VISIBLE);
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, alphaHolder);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(mIsDisplay ? View.VISIBLE : View.GONE);
            }
        });
        animator.setDuration(200).start();
    }

    /**
     * All nine buttons share this handler, and the listener tells them apart by the view it
     * receives. Clicks are dropped while no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (mToolsBoxParmsListener != null) {
            mToolsBoxParmsListener.onToolsBoxParmsClick(v);
        }
    }

    /**
     * mTvTips is assigned in init, so this must be called only after the view is created.
     */
    public void showTips(boolean isShow) {
        mTvTips.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives every small-button click from the panel.
     */
    public interface ToolsBoxParmsListener {
        void onToolsBoxParmsClick(View v);
    }
}
