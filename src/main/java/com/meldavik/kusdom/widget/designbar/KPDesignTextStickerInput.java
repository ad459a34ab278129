/*
 * Turns a LinearLayout into the bottom input bar used while adding a text sticker: a text field, a
 * confirm tick, a font-style toggle and a list of fonts. The constructors inflate the layout into
 * this view and bind its children. After inflation from XML, initData wires three paths to one
 * OnKPDesignTextStickerInputListener. Every text change goes to onInputChange on the main thread.
 * The font-style toggle shows or hides the bottom font panel and dismisses the keyboard. A tapped
 * font row reports its title through onTypeFaceChange. The font rows come from setDatas.
 */
package com.meldavik.kusdom.widget.designbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.design.DesignFontsData;
import com.meldavik.kusdom.util.SystemUtil;
import com.drivemode.android.typeface.TypefaceHelper;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：添加文字标签的时候 底部 输入框 键盘弹出的布局
 */
public class KPDesignTextStickerInput extends LinearLayout {

    /**
     * These five views are filled by ButterKnife in init, from the layout that init inflates into
     * this view, so they are usable as soon as a constructor returns.
     */
    @BindView(R.id.et_text_sticker)
    EditText mEtTextSticker;
    @BindView(R.id.ly_design_tick)
    View mLyDesignTick;
    @BindView(R.id.ly_font_style)
    View mLyFontStyle;
    @BindView(R.id.rv_typeface)
    RecyclerView mRvTvpeface;
    @BindView(R.id.view_bottom_font)
    View mViewBottomFont;

    private Context mContext;
    private OnKPDesignTextStickerInputListener onKPDesignTextStickerInputListener;
    private MyTypeFaceAdapter myTypeFaceAdapter;

    /**
     * Holds the list last passed to setDatas. initData builds the adapter empty and never copies
     * this list into it.
     */
    private List<DesignFontsData.DataBean.FontsBean> datas  =new ArrayList<>();

    public KPDesignTextStickerInput(Context context) {
        super(context);
        init(context);
    }

    public KPDesignTextStickerInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KPDesignTextStickerInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Reached through the debouncing click listeners set up at bind time. Both branches call the
     * listener without a null check, so set a listener before either view can be clicked.
     */
    @OnClick({R.id.ly_design_tick, R.id.ly_font_style})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.ly_design_tick:
                onKPDesignTextStickerInputListener.onTickClick();
                break;
            case R.id.ly_font_style:
                onKPDesignTextStickerInputListener.onFontStyleIconClick();
                // Flips the panel each time. VISIBLE becomes GONE, and GONE or INVISIBLE becomes
                // VISIBLE. mRvTvpeface itself is not changed here.
                mViewBottomFont.setVisibility(mViewBottomFont.getVisibility() == VISIBLE ? GONE : VISIBLE);
                SystemUtil.hideKeyBoard(mContext);//隐藏软键盘
                // hideKeyboard casts mContext to Activity, so this view has to be built with an
                // Activity context.
                hideKeyboard(mContext);
                break;
        }
    }

    private void init(Context context) {
        this.mContext = context;

        // Passing this as the root attaches the layout's children to this LinearLayout, and the
        // returned root is this, so the binding searches this view's own subtree.
        ButterKnife.bind(LayoutInflater.from(mContext).inflate(R.layout.layout_design_textsticker_input, this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The text, focus and list wiring is done here, not in the constructors, so it exists only
        // after this callback runs. Before that, setDatas stores the list but has no adapter to
        // feed.
        initData();
    }

    private void initData() {

        // Runs on any focus change, whether gained or lost, and hides both the font panel and the
        // typeface list, so tapping back into the text field leaves only the keyboard.
        mEtTextSticker.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mViewBottomFont.setVisibility(View.GONE);
                mRvTvpeface.setVisibility(View.GONE);
            }
        });


        // RxTextView.textChanges sends the current text once when subscribed, then again on every
        // edit. The map passes the text through as a String.
        RxTextView.textChanges(mEtTextSticker).map(new Function<CharSequence, String>() {
            @Override
            public String apply(CharSequence charSequence) throws Exception {
                return !"".equals(charSequence.toString()) ? charSequence.toString() : "";
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // The first emission arrives during subscription inside initData. The null check
                // lets that emission, and any later one, pass quietly when no listener is set.
                if (onKPDesignTextStickerInputListener != null) {
                    onKPDesignTextStickerInputListener.onInputChange(s);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });


        // Rows use R.layout.adapter_fonts in a vertical list, and fillData fills them. The adapter
        // starts empty until setDatas supplies rows.
        myTypeFaceAdapter = new MyTypeFaceAdapter(mRvTvpeface,R.layout.adapter_fonts);
        mRvTvpeface.setLayoutManager(new LinearLayoutManager(mContext));
        mRvTvpeface.setAdapter(myTypeFaceAdapter);
        myTypeFaceAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // position indexes the adapter's own data list, which is the list most recently
                // given to setDatas.
                DesignFontsData.DataBean.FontsBean fontsBean = myTypeFaceAdapter.getData().get(position);
                String title = fontsBean.getTitle();
                onKPDesignTextStickerInputListener.onTypeFaceChange(title);
            }
        });

    }


    public OnKPDesignTextStickerInputListener getOnKPDesignTextStickerInputListener() {
        return onKPDesignTextStickerInputListener;
    }

    public void setOnKPDesignTextStickerInputListener(OnKPDesignTextStickerInputListener onKPDesignTextStickerInputListener) {
        this.onKPDesignTextStickerInputListener = onKPDesignTextStickerInputListener;
    }

    public List<DesignFontsData.DataBean.FontsBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DesignFontsData.DataBean.FontsBean> datas) {
        this.datas = datas;
        // Before initData has made the adapter, only the field is updated. Call this after
        // inflation for the rows to appear.
        if(myTypeFaceAdapter !=null) {
            myTypeFaceAdapter.setData(datas);
            myTypeFaceAdapter.notifyDataSetChanged();
        }
    }

    public class MyTypeFaceAdapter extends BGARecyclerViewAdapter<DesignFontsData.DataBean.FontsBean> {


        public MyTypeFaceAdapter(RecyclerView recyclerView, int itemLayoutId) {
            super(recyclerView, itemLayoutId);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, DesignFontsData.DataBean.FontsBean model) {


            // A null entry returns early and leaves that row's views as they were.
            if (model == null)
                return;

            TextView tvFontName = helper.getView(R.id.tv_font_name);
            tvFontName.setText(model.getTitle());
            tvFontName.setTextSize(24);

            // The title also serves as the font file name. For example, a title of Serif loads
            // fonts/Serif.ttf, so each title needs a matching .ttf file at that path.
            TypefaceHelper.getInstance().setTypeface(tvFontName, String.format("fonts/%s.ttf", model.getTitle()));


        }


    }


    public interface OnKPDesignTextStickerInputListener {
        //打对号
        void onTickClick();

        //切换底部字体列表 键盘变成字体列表
        void onFontStyleIconClick();

        //输入文字内容发生变化
        void onInputChange(String str);

        //切换不同的字体样式
        void onTypeFaceChange(String fotsInfo);
    }

    public void setEtTextSticker(String content){
        // setText fires the textChanges stream, so the listener's onInputChange receives this
        // content too.
        mEtTextSticker.setText(content);
    }


    public void hideKeyboard(Context context) {
        // Throws ClassCastException if context is not an Activity. The null check only covers a
        // null context.
        android.app.Activity activity = (android.app.Activity) context;
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            /**
             * 判断是否打开软键盘
             */
            if (imm.isActive()) {
                // The window token is taken from the focused view, so nothing is hidden when no
                // view has focus.
                if (activity.getCurrentFocus() != null)
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(), 0);
            }
        }
    }


    public static void showKeyboard(Context context) {
        android.app.Activity activity = (android.app.Activity) context;
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Asks to show the keyboard for whichever view currently holds focus in the Activity.
            imm.showSoftInput(activity.getCurrentFocus(), 0);
        }
    }

}
