/*
 * A text-sticker editing panel with a row of buttons, a text field and a wheel of font names.
 * Button taps go through onViewClicked, where some only change which section is visible and others
 * call a host listener. Typing in the text field and picking a font on the wheel are reported to
 * that same listener. Views are bound in init during construction, but the wheel and text-field
 * hookups happen in onFinishInflate, so they are set up only when the panel is inflated from a
 * layout file. The host fills the wheel through setTvFontTypefaceData and can push text back with
 * setTextStickerContent.
 */
package com.meldavik.kusdom.widget.designbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.design.DesignFontsData;
import com.meldavik.kusdom.widget.recyclerview.WheelRecyclerView;
import com.drivemode.android.typeface.TypefaceHelper;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class DesignFontMenuView extends LinearLayout {
    @BindView(R.id.tv_font_back)
    TextView tvFontBack;
    @BindView(R.id.tv_font_add)
    TextView tvFontAdd;
    @BindView(R.id.tv_font_typeface)
    TextView tvFontTypeface;
    @BindView(R.id.tv_font_color)
    TextView tvFontColor;
    @BindView(R.id.et_text_sticker)
    EditText mEtTextSticker;
    @BindView(R.id.ly_font_edit)
    View mLyFontEdit;
    @BindView(R.id.ly_design_tick)
    View mLyDesignTick;
    @BindView(R.id.rv_typeface)
    WheelRecyclerView wheelRecyclerView;
    private Context mContext;
    private Unbinder unbinder;

    public DesignFontMenuView(Context context) {
        super(context);
        init(context);
    }

    public DesignFontMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DesignFontMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor runs this, so the bound fields are set before onFinishInflate uses them;
     * inflating with this as the root attaches the layout to the panel itself.
     */
    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.widget_design_font_menu, this);
        unbinder = ButterKnife.bind(view);
    }

    @OnClick({R.id.tv_font_back, R.id.tv_font_add, R.id.tv_font_edit, R.id.tv_font_typeface, R.id.tv_font_color, R.id.ly_design_tick})
    public void onViewClicked(View view) {
        // Without a listener every button is ignored, including back, edit and tick, which only
        // change visibility.
        if (onDesignFontMenuListener == null) return;
        switch (view.getId()) {
            case R.id.tv_font_back:
                // Back hides the whole panel.
                setVisibility(View.GONE);
                break;
            case R.id.tv_font_add:
                onDesignFontMenuListener.onFontAddClick();
                break;
            case R.id.tv_font_typeface:
                onDesignFontMenuListener.onFontTypeFaceClick();
                break;
            case R.id.tv_font_color:
                onDesignFontMenuListener.onFontColorClick();
                break;
            // Edit shows the text-editing section and hides the font wheel; the tick button hides
            // that section again but leaves the wheel hidden.
            case R.id.tv_font_edit:
                mLyFontEdit.setVisibility(View.VISIBLE);
                wheelRecyclerView.setVisibility(View.GONE);
                break;
            case R.id.ly_design_tick:
                mLyFontEdit.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Android calls this once the panel and its children are inflated from a layout, so the wheel
     * and text field bound in init are in place here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initData();
    }

    /**
     * Both input sources look up the listener only when an event arrives, so the listener can be
     * set after inflation.
     */
    private void initData() {
        // Forwards the selected font title to the listener, if one is set.
        wheelRecyclerView.setOnSelectListener(new WheelRecyclerView.OnSelectListener() {
            @Override
            public void onSelect(int position, String data) {
                Log.i("sams", data);
                if (onDesignFontMenuListener != null) {
                    onDesignFontMenuListener.onTypeFaceChange(data);
                }
            }
        });
        // textChanges also emits the current text on subscribe, so every later edit reaches
        // onFontContentChange, as does the initial text if a listener is already set.
        RxTextView.textChanges(mEtTextSticker)
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence charSequence) throws Exception {
                        // Both branches return the text as a String, so empty input reaches the
                        // listener as an empty string.
                        if (!"".equals(charSequence.toString())) {
                            return charSequence.toString();
                        } else {
                            return "";
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String content) {
                        if (onDesignFontMenuListener != null) {
                            onDesignFontMenuListener.onFontContentChange(content);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Setting the text fires textChanges, so new content pushed here is also reported back through
     * onFontContentChange.
     */
    public void setTextStickerContent(String conent) {
        mEtTextSticker.setText(conent);
    }

    public DesignFontMenuListener getOnDesignFontMenuListener() {
        return onDesignFontMenuListener;
    }

    public void setOnDesignFontMenuListener(DesignFontMenuListener onDesignFontMenuListener) {
        this.onDesignFontMenuListener = onDesignFontMenuListener;
    }

    private DesignFontMenuListener onDesignFontMenuListener;

    public interface DesignFontMenuListener {
        void onFontAddClick();

        void onFontTypeFaceClick();

        void onFontColorClick();

        void onFontContentChange(String content);

        void onTypeFaceChange(String data);
    }

    /**
     * Makes the wheel visible and fills it with the font titles in list order; nothing happens
     * while the wheel is unbound.
     */
    public void setTvFontTypefaceData(List<DesignFontsData.DataBean.FontsBean> datas) {
        if (wheelRecyclerView != null) {
            wheelRecyclerView.setVisibility(VISIBLE);
            wheelRecyclerView.setData(getData(datas));
        }
    }

    /**
     * Keeps the list order and any duplicate titles; an empty list gives an empty list, and a null
     * list throws NullPointerException.
     */
    private List<String> getData(List<DesignFontsData.DataBean.FontsBean> datas) {
        List<String> list = new ArrayList<>();
        for (DesignFontsData.DataBean.FontsBean fontsBean : datas) {
            list.add(fontsBean.getTitle());
        }
        return list;
    }

    /**
     * Adapter that draws each font entry as its title at text size 24, rendered in that font.
     */
    public class MyTypeFaceAdapter extends BGARecyclerViewAdapter<DesignFontsData.DataBean.FontsBean> {
        public MyTypeFaceAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
            super(recyclerView, defaultItemLayoutId);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, DesignFontsData.DataBean.FontsBean model) {
            // A null entry returns early and leaves whatever the recycled row showed before.
            if (model == null) return;
            TextView viewById = helper.getView(R.id.tv_font_name);
            viewById.setText(model.getTitle());
            viewById.setTextSize(24);
            // The asset path is built from the title, so a title of Serif loads fonts/Serif.ttf;
            // each title must match a font file of that name.
            TypefaceHelper.getInstance().setTypeface(viewById, String.format("fonts/%s.ttf", model.getTitle()));
        }
    }
}
