/*
 * Lets the user pick up to a fixed number of photos from device folders and passes them to
 * JigsawModelActivity to build a puzzle. Once storage permission is in place, init loads the photo
 * folders into one list that both the grid adapter and the folder popup read. initView then wires
 * three lists: a staggered grid of the current folder's photos, a horizontal strip of the chosen
 * photos, and a horizontal row of layout templates. Each check change in the grid copies the
 * chosen paths into selectedPhotosPath, refreshes the strip and rebuilds the templates for that
 * count. The puzzle button and a template tap both start JigsawModelActivity with request code 1,
 * and a result of 10 from it is passed back up before this screen closes.
 */
package com.meldavik.kusdom.ui.activity.puzzle.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.titlebar.BGATitleBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.ui.activity.puzzle.adapter.ModelLinearAdapter;
import com.meldavik.kusdom.ui.activity.puzzle.adapter.PhotoGridAdapter;
import com.meldavik.kusdom.ui.activity.puzzle.adapter.PopupDirectoryListAdapter;
import com.meldavik.kusdom.ui.activity.puzzle.event.OnItemCheckListener;
import com.meldavik.kusdom.ui.activity.puzzle.event.OnModelItemClickListener;
import com.meldavik.kusdom.ui.activity.puzzle.event.OnPhotoCheckedChangeListener;
import com.meldavik.kusdom.ui.activity.puzzle.model.JigsawType;
import com.meldavik.kusdom.ui.activity.puzzle.model.Photo;
import com.meldavik.kusdom.ui.activity.puzzle.model.PhotoDirectory;
import com.meldavik.kusdom.ui.activity.puzzle.utils.MediaStoreHelper;
import com.meldavik.kusdom.ui.activity.puzzle.utils.TemplateUtils;
import com.meldavik.kusdom.ui.activity.puzzle.widget.JigsawModelLayout;
import com.meldavik.kusdom.util.ToastUtil;
import com.nshmura.snappysmoothscroller.LinearLayoutScrollVectorDetector;
import com.nshmura.snappysmoothscroller.SnapType;
import com.nshmura.snappysmoothscroller.SnappyLinearLayoutManager;
import com.nshmura.snappysmoothscroller.SnappySmoothScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Select photo activity
 */
public class SelectPhotoActivity extends AppCompatActivity {

    /**
     * Photo grid; its current height also sets the folder popup's height each time the popup
     * opens.
     */
    private RecyclerView photoRecyclerView;
    private PhotoGridAdapter photoGridAdapter;
    private PopupDirectoryListAdapter popupListAdapter;
    private MySelectedPhotoAdapter mMySelectedPhotoAdapter;
    /**
     * Paths currently checked in the grid. It is created once in init and afterwards only cleared
     * and refilled, so the same list object stays in use.
     */
    private ArrayList<String> selectedPhotosPath;
    private ModelLinearAdapter modelLinearAdapter;

    /**
     * Upper limit enforced in OnItemCheck; starts at DEFAULT_MAX_COUNT.
     */
    private int maxCount = DEFAULT_MAX_COUNT;

    public static final int DEFAULT_MAX_COUNT = 4;

    /**
     * Extra keys used when starting JigsawModelActivity: the chosen paths, the puzzle type and the
     * template id.
     */
    public static final String SELECTED_PATHS = "selected_paths";

    public static final String TYPE_OF_JIGSAW = "type_of_jigsaw";

    public static final String ID_OF_TEMPLATE = "id_of_template";

    /**
     * Folder list shared by reference with PhotoGridAdapter and PopupDirectoryListAdapter, so a
     * position in the popup is also a valid directory index for the grid.
     */
    private List<PhotoDirectory> directories;

    @BindView(R.id.tv_has_selected)
    TextView mTvhasSelected;

    @BindView(R.id.titlebar)
    public BGATitleBar mTitlebar;


    /**
     * Bound to the puzzle button by SelectPhotoActivity_ViewBinding, which passes clicks through a
     * debouncing listener.
     */
    @OnClick({R.id.btn_jigsaw_puzzle})
    public void OnClick(View v) {
        if (v.getId() == R.id.btn_jigsaw_puzzle) {
            showJigsawModelAction();
        }
    }

    /**
     * Needs at least two chosen paths; with fewer it shows a toast and starts nothing. It always
     * sends template id 0, while a tap in the template row sends that row's position.
     */
    private void showJigsawModelAction() {
        if (selectedPhotosPath == null || selectedPhotosPath.size() < 2) {
            ToastUtil.showToast(getString(R.string.puzzle_need_two_photo));
            return;
        }
        Intent jigsawModelIntent = new Intent(this, JigsawModelActivity.class);
        jigsawModelIntent.putStringArrayListExtra(SelectPhotoActivity.SELECTED_PATHS, selectedPhotosPath);
        jigsawModelIntent.putExtra(TYPE_OF_JIGSAW, jigsawType);
        jigsawModelIntent.putExtra(ID_OF_TEMPLATE, 0);
        // Request code 1 is the code onActivityResult checks for.
        startActivityForResult(jigsawModelIntent, 1);
    }


    /**
     * Puzzle type for the current photo count, set on each selection change. It is null before the
     * first change, but the two-photo check keeps the button from sending it then.
     */
    private JigsawType jigsawType;

    @BindView(R.id.rv_myseleced_photo)
    RecyclerView mRvMyselecedPhoto;

    private SnappyLinearLayoutManager linearLayoutManager;

    private Unbinder unbinder;

    @BindView(R.id.btn_jigsaw_puzzle)
    Button button;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        // Binding must happen first, because init and initView use the bound fields mTitlebar and
        // mRvMyselecedPhoto.
        unbinder = ButterKnife.bind(this);

        // Below API 23, permissions are granted at install time, so init runs at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            init();
            return;
        }

        //Check permission for API level 23
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            init();
        } else {
            // In this branch, init runs only from onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, WRITE_REQUEST_CODE);
        }
    }

    private void init() {
        mTitlebar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {//退出拼图界面
                SelectPhotoActivity.this.finish();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
        directories = new ArrayList<>();
        selectedPhotosPath = new ArrayList<>();

        // Fills directories in place rather than replacing it, because both adapters hold this
        // same list object. initView, which builds those adapters, is called right after this
        // request is made.
        MediaStoreHelper.getPhotoDirs(this, new MediaStoreHelper.PhotosResultCallback() {
            @Override
            public void onResultCallback(List<PhotoDirectory> dirs) {
                directories.clear();
                directories.addAll(dirs);
                photoGridAdapter.notifyDataSetChanged();
                popupListAdapter.notifyDataSetChanged();
            }
        });

        initView();
    }

    /**
     * Links the permission request in onCreate to its answer in onRequestPermissionsResult.
     */
    private static final int WRITE_REQUEST_CODE = 2909;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both entries must be granted, in the order requested (write, then read). If either is
        // denied, or fewer than two results come back, init is not called.
        if (requestCode == WRITE_REQUEST_CODE && grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            init();
        }
    }

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.model_area);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        modelLinearAdapter = new ModelLinearAdapter(this);
        recyclerView.setAdapter(modelLinearAdapter);

        // A template tap opens the puzzle screen with the current paths and type, and sends the
        // tapped position as the template id.
        modelLinearAdapter.setOnModelItemClickListener(new OnModelItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                Intent jigsawModelIntent = new Intent(SelectPhotoActivity.this, JigsawModelActivity.class);
                jigsawModelIntent.putStringArrayListExtra(SelectPhotoActivity.SELECTED_PATHS, selectedPhotosPath);
                jigsawModelIntent.putExtra(TYPE_OF_JIGSAW, jigsawType);
                jigsawModelIntent.putExtra(ID_OF_TEMPLATE, position);
                startActivityForResult(jigsawModelIntent, 1);
            }
        });
        mMySelectedPhotoAdapter = new MySelectedPhotoAdapter(mRvMyselecedPhoto, R.layout.adapter_puzzle_item);
        // Overrides smooth scrolling so the target item in the chosen-photo strip snaps to the
        // centre instead of only coming into view.
        linearLayoutManager = new SnappyLinearLayoutManager(SelectPhotoActivity.this, RecyclerView.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                SnappySmoothScroller smoothScroller = new SnappySmoothScroller.Builder()
                        .setPosition(position)
                        .setSnapType(SnapType.CENTER)
                        .setScrollVectorDetector(new LinearLayoutScrollVectorDetector(this))
                        .build(recyclerView.getContext());
                startSmoothScroll(smoothScroller);
            }
        };
        mRvMyselecedPhoto.setLayoutManager(linearLayoutManager);
        mRvMyselecedPhoto.setAdapter(mMySelectedPhotoAdapter);

        // Tapping a chosen photo centres it through the override above.
        mMySelectedPhotoAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                mRvMyselecedPhoto.smoothScrollToPosition(position);
            }
        });

        photoRecyclerView = findViewById(R.id.photo_area);
        // A three-column vertical grid; items may move between columns to close gaps left by
        // differing heights.
        StaggeredGridLayoutManager layoutSelectPhotoManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutSelectPhotoManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        photoRecyclerView.setLayoutManager(layoutSelectPhotoManager);
        photoGridAdapter = new PhotoGridAdapter(this, directories);
        photoRecyclerView.setAdapter(photoGridAdapter);
        photoRecyclerView.setItemAnimator(new DefaultItemAnimator());

        photoGridAdapter.setOnItemCheckListener(new OnItemCheckListener() {
            @Override
            public boolean OnItemCheck(int position, Photo photo, final boolean isCheck, int selectedItemCount) {

                // The count after the toggle is one less when isCheck is true and one more
                // otherwise. With maxCount 4 and a count of 4, checking another photo gives 4 + 1
                // = 5 > 4, so the dialog shows and returning false refuses the change. Unchecking
                // gives 4 - 1 = 3, which is allowed.
                int total = selectedItemCount + (isCheck ? -1 : 1);

                if (total > maxCount) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SelectPhotoActivity.this);
                    builder.setMessage(getString(R.string.over_max_count_tips, maxCount))
                            .setPositiveButton(R.string.btn_sure, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//点击确定
                                }
                            }).show();
                    return false;
                }
                return true;
            }
        });

        photoGridAdapter.setOnPhotoCheckedChangeListener(new OnPhotoCheckedChangeListener() {//选择图片变化
            @Override
            public void onCheckedChange(ArrayList<String> selectedPhotosPath) {//列表选中的图片路径
                // Copied in place so the list object that the puzzle intents send stays the same.
                SelectPhotoActivity.this.selectedPhotosPath.clear();
                SelectPhotoActivity.this.selectedPhotosPath.addAll(selectedPhotosPath);
                mMySelectedPhotoAdapter.setData(selectedPhotosPath);
                // Scrolls, to the last entry, only when there are two or more paths.
                if (selectedPhotosPath.size() - 1 > 0) {
                    mRvMyselecedPhoto.smoothScrollToPosition(selectedPhotosPath.size() - 1);
                }
                // Both the type and the template list depend only on the new paths, so the
                // template row is rebuilt on every change.
                jigsawType = TemplateUtils.getJigsawType(SelectPhotoActivity.this.selectedPhotosPath.size());//获取拼图样式
                List<JigsawModelLayout> arrayList = TemplateUtils.getSlotLayoutList(SelectPhotoActivity.this, jigsawType, SelectPhotoActivity.this.selectedPhotosPath);//选择拼图方式
                // Shows the chosen count against DEFAULT_MAX_COUNT, for example 2 and 4.
                mTvhasSelected.setText(String.format(getString(R.string.label_puzzle_photos_have_been_added), SelectPhotoActivity.this.selectedPhotosPath == null ? "0" : SelectPhotoActivity.this.selectedPhotosPath.size(), DEFAULT_MAX_COUNT));
                modelLinearAdapter.setModels(arrayList);
                modelLinearAdapter.notifyDataSetChanged();
            }
        });

        // This button toggles the folder popup and shows the name of the chosen folder.
        final Button btSwitchDirectory = (Button) findViewById(R.id.button);
        popupListAdapter = new PopupDirectoryListAdapter(this, directories);
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        listPopupWindow.setAnchorView(btSwitchDirectory);
        listPopupWindow.setAdapter(popupListAdapter);
        listPopupWindow.setModal(true);
        listPopupWindow.setDropDownGravity(Gravity.BOTTOM);
        listPopupWindow.setAnimationStyle(R.style.Animation_AppCompat_DropDownUp);
        btSwitchDirectory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listPopupWindow.isShowing()) {
                    listPopupWindow.dismiss();
                } else if (!isFinishing()) {
                    // The height is read when the popup opens, after the grid has been laid out,
                    // so the popup matches the grid's current height.
                    listPopupWindow.setHeight(Math.round(photoRecyclerView.getHeight()));
                    listPopupWindow.show();
                }
            }
        });

        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listPopupWindow.dismiss();
                // Popup positions index the shared directories list, so the same position also
                // selects the folder for the grid.
                PhotoDirectory directory = directories.get(position);
                btSwitchDirectory.setText(directory.getName());
                photoGridAdapter.setCurrentDirectoryIndex(position);
                photoGridAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 10 from a request-1 launch (the button or a template tap) is passed back
        // as RESULT_OK, and then this screen closes.
        if (requestCode == 1 && resultCode == 10) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Adapter for the chosen-photo strip; each item is a file path string.
     */
    private class MySelectedPhotoAdapter extends BGARecyclerViewAdapter<String> {

        public MySelectedPhotoAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        public MySelectedPhotoAdapter(RecyclerView recyclerView, int itemLayoutId) {
            super(recyclerView, itemLayoutId);
        }
        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, String model) {
            // Loads the path with Glide through the application context. A placeholder shows while
            // loading, and both source and transformed images are cached on disk.
            ImageView imageView = helper.getView(R.id.iv_puzzle);
            //加载图片
            Glide.with(AppApplication.getContext())
                    .load(model)
                    .placeholder(R.drawable.ic_loading_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);    //显示图片
        }
    }
}
