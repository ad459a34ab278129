/*
 * Hosts an editable canvas of design layers, turning touches into selecting a layer and then
 * dragging, pinch-scaling, or using corner handles to rotate, scale or delete the current one,
 * each applied to that layer's matrix. onTouch converts each event to window-relative coordinates
 * divided by drawDensity, routes it through touch_down, touch_move and touch_up, and keeps the
 * point as the previous one for the next move. actionMode is chosen on down, can be raised to
 * scale by a second finger, and decides what later moves do. onDraw paints the background rect,
 * the layers in list order, the mask, then the dashed frame and corner icons of the current layer.
 * Drawing those icons also places the hit rects that the next down tests, and subclasses supply
 * the frame paint and the icon set.
 */
package com.meldavik.kusdom.ui.activity.product.design.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.meldavik.kusdom.ui.activity.product.design.bean.DesignAreaBg;
import com.meldavik.kusdom.ui.activity.product.design.bean.KDesign;
import com.meldavik.kusdom.ui.activity.product.design.bean.KIcon;
import com.meldavik.kusdom.ui.activity.product.design.bean.PhotoDesign;
import com.meldavik.kusdom.ui.activity.product.design.bean.TextDesign;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class BaseDesignNowView extends View implements View.OnTouchListener {

    /**
     * Limits as multiples of the layer's unscaled diagonal, so a layer whose rect has a 500 px
     * diagonal may range from 40 px to 5000 px across; onScaleAction compares full diagonals,
     * onRotateAction half diagonals.
     */
    public static float SCALE_MAX=10.0f;
    public static float SCALE_MIN=0.08f;
    /**
     * Absolute lower bound in pixels on the measured length, checked by both resize paths in
     * addition to the ratio limit.
     */
    public static float SCALE_MIN_LEN;

    public Context mContext;

    public ScaleGestureDetector mScaleGestureDetector=null;

    /**
     * Layers in drawing order: later entries are painted over earlier ones and win hit tests
     * within their kind. The list object is shared with callers through getkDesignList and
     * setkDesignList.
     */
    public List<KDesign> kDesignList=new ArrayList<>();
    public List<KIcon> kIcons=new ArrayList<>();
    /**
     * Layer that receives drags, scales and rotations and gets the frame and icons; null means
     * nothing is selected.
     */
    public KDesign curKDesign=null;
    public KDesign lastKDesign=null;

    private float downX;
    private float downY;
    /**
     * Touch point of the previous event, in the same divided units as curX; move deltas and the
     * rotation angle are measured from it.
     */
    private float preX;
    private float preY;
    private float curX;
    private float curY;

    int[] location=new int[2];
    /**
     * Divisor applied to touch coordinates on entry: with 2, a finger 300 px right of the view's
     * left edge gives curX 150, and every hit test and matrix step multiplies by 2 again.
     */
    public int drawDensity=2;

    public static final int ACTION_NONE=0;
    public static final int ACTION_DRAG =1;
    public static final int ACTION_SCALE=2;
    public static final int ACTION_ROTATE=3;
    /**
     * Set on down by isInMarkRect or selectPhoto, turned from drag into scale by a second finger,
     * and read by touch_move to pick the gesture.
     */
    public int actionMode;

    private DesignAreaBg mDesignAreaBg;
    private Paint mPaintDesignAreaBg;
    private Paint mPaintMask;

    private onDesignChangeListener mOnDesignChangeListener;

    private OnKDesignListener onKDesignListener;

    private static final int DEFAULT_MIN_CLICK_DELAY_TIME=200;
    /**
     * Two ups closer than this many milliseconds count as a double tap in touch_up.
     */
    private int minClickDelayTime=DEFAULT_MIN_CLICK_DELAY_TIME;
    private long lastClickTime=0;

    public void setmDesignAreaBg(DesignAreaBg designAreaBg){
        mDesignAreaBg = designAreaBg;
        invalidate();
    }

    /**
     * Mask scaled to the screen width, drawn over every layer but under the selection frame.
     */
    private Bitmap mMaskBitmap = null;
    private Paint mIconPaint = new Paint();

    public BaseDesignNowView(Context context) {
        super(context);
        init(context);
    }

    public BaseDesignNowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseDesignNowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public void init(Context context) {
        mContext=context;
        // getIcons runs from the constructor, before the subclass's own field initializers have
        // run, so it must not depend on subclass fields.
        kIcons=getIcons();

        mPaintDesignAreaBg = new Paint();
        mPaintMask = new Paint();

        setFocusable(true);
        if (isFocusable()) {
            setOnTouchListener(this);
            // Pinch callbacks go straight to onScaleAction; onScaleBegin returns true so the
            // detector keeps reporting the gesture.
            mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    onScaleAction(detector);
                    return true;
                }
                @Override
                public boolean onScaleBegin(ScaleGestureDetector detector) {
                    return true;
                }

                @Override
                public void onScaleEnd(ScaleGestureDetector detector) {
                }
            });
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        getLocationInWindow(location);
        curX=(event.getRawX()-location[0])/drawDensity;
        curY=(event.getRawY()-location[1])/drawDensity;
        // ACTION_MASK strips the pointer index, so a second finger's down matches
        // ACTION_POINTER_DOWN.
        int mode=event.getAction() & MotionEvent.ACTION_MASK ;
        // The detector also sees down, up and pointer changes, so each pinch starts from its own span.
        if (mode!=MotionEvent.ACTION_MOVE){
            mScaleGestureDetector.onTouchEvent(event);
        }
        switch (mode) {
            case MotionEvent.ACTION_DOWN:
                touch_down();
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touch_move(event);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touch_up();
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Distance between the first two pointers in pixels; a second finger landing more
                // than 10 px away during a drag turns the rest of the gesture into a pinch.
                float mNewDist = spacing(event);
                if (actionMode == ACTION_DRAG && mNewDist > 10) {
                    actionMode=ACTION_SCALE;
                }
                break;
        }
        // Saved after every event, including down, so the first move's delta starts at the down
        // point.
        preX=curX;
        preY=curY;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null list draws nothing, not even the background or the mask.
        if(kDesignList==null){ return; }
        // 背景图区绘制
        drawDesignAreaBg(canvas);
        // Layers paint in list order, so the last entry ends up on top.
        for (KDesign kDesign:kDesignList){
            kDesign.draw(canvas);
        }
        // 遮罩图层绘制
        drawMask(canvas);
        // Frame and icons come after the mask so they stay visible; drawTochIcon also moves each
        // icon's rect to its corner, which is where isInMarkRect looks on the next down.
        if(curKDesign!=null) {
            //框
            DesignHelper.getInstance().drawBoard(canvas, curKDesign.getCorners(), getBorderPaint());
            //图标
            DesignHelper.getInstance().drawTochIcon(canvas, kIcons, curKDesign.getCorners(), mIconPaint);
        }
    }

    /**
     * 背景图区绘制
     * @param canvas
     */
    private void drawDesignAreaBg(Canvas canvas) {
        // Skipped until setmDesignAreaBg supplies a background; the rect is filled with its color
        // in view pixels.
        if(canvas!=null && mPaintDesignAreaBg!=null && mDesignAreaBg!=null){
            mPaintDesignAreaBg.setColor(mDesignAreaBg.getBgColor());
            canvas.drawRect(mDesignAreaBg.getLeft(),mDesignAreaBg.getTop(),mDesignAreaBg.getRight(),mDesignAreaBg.getBottom(),mPaintDesignAreaBg);
        }
    }

    /**
     * Paint for the dashed frame; drawBoard sets a dash effect on it each frame.
     */
    protected abstract Paint getBorderPaint();
    /**
     * Icon set whose styles choose the corner each icon sits at and what a tap on it does.
     */
    protected abstract List<KIcon> getIcons();

    protected void drawMask(Canvas canvas) {
        if(mMaskBitmap!=null) {
            canvas.drawBitmap(mMaskBitmap, 0, 0, mPaintMask);
        }
    }

    private float convertSpToPx(float sp) {
        float px = sp * mContext.getResources().getDisplayMetrics().scaledDensity;
        return px;
    }

    /**
     * 按下操作
     */
    public void touch_down() {
        downX = curX;
        downY = curY;
        // downPoint is back in view pixels, the space of the layer matrices and the icon rects.
        float[] downPoint=new float[2];
        downPoint[0]=downX* drawDensity;
        downPoint[1]=downY* drawDensity;
        // A tap on a corner icon of the selected layer is handled by isInMarkRect and keeps the
        // selection; any other tap goes to selectPhoto, which may pick a different layer.
        if (curKDesign!=null && isInMarkRect(downPoint)){
            return;
        }
        if (curKDesign!=null && DesignHelper.getInstance().isInPhotoRect(curKDesign.matrix, curKDesign.rectF,downPoint)){
            actionMode=ACTION_DRAG ;
        }else {
            actionMode=ACTION_NONE;
        }
        // selectPhoto sets actionMode again from its own hit test, so its result is the one that
        // stands.
        selectPhoto(downPoint);
    }

    /**
     * 移动操作
     * @param event
     */
    private void touch_move(MotionEvent event) {
        // Position and step are also written onto the layer as strings in divided units, while the
        // matrix shift uses the step in pixels.
        if (actionMode==ACTION_DRAG){
            curKDesign.x=curX+"";
            curKDesign.y=curY+"";
            curKDesign.distanceX=(curX-preX)+"";
            curKDesign.distanceY=(curY-preY)+"";
            // onDragAction truncates to whole pixels: at drawDensity 2 a step of 0.4 units is 0.8
            // px and moves nothing, one of 1.3 units is 2.6 px and moves 2.
            onDragAction((curX-preX)*drawDensity,(curY-preY)*drawDensity);
        }else if (actionMode==ACTION_ROTATE){
            onRotateAction();
        }else if (actionMode==ACTION_SCALE){
            // Pinch moves reach the detector only here, which is why onTouch holds them back from
            // it.
            mScaleGestureDetector.onTouchEvent(event);
        }
        preX=curX;
        preY=curY;
    }

    /**
     * 松开操作
     */
    private void touch_up() {

        lastKDesign=curKDesign;

        long thisClickTime= SystemClock.uptimeMillis();
        // The gap is measured from the previous up of any touch, so two quick taps on different
        // layers also report a double tap, with the layer current after the second.
        if(thisClickTime-lastClickTime<minClickDelayTime){
            if(onKDesignListener!=null){
                onKDesignListener.onKDesignDoubleTapped(curKDesign);
            }
        }
        lastClickTime=thisClickTime;
    }

    /**
     * 平移操作
     * @param distanceX
     * @param distanceY
     */
    public void onDragAction(float distanceX, float distanceY) {
        if (curKDesign!=null) {
            curKDesign.matrix.postTranslate((int)distanceX, (int)distanceY);
        }
    }

    /**
     * 旋转操作
     */
    public void onRotateAction(){
        if (curKDesign==null){
            return;
        }
        // Indexes 0 to 7 are the mapped corners from top left clockwise, 8 and 9 the mapped
        // center; every step below pivots on that center.
        float[] corners= DesignHelper.getInstance().getCorners(curKDesign.rectF, curKDesign.matrix);

        // Touch distance from the center is compared with half the current diagonal (corner 0 to
        // corner 4) and half the unscaled diagonal.
        float lenTouch2Center = (float) Math.sqrt( Math.pow(curX* drawDensity-corners[8],2)+ Math.pow(curY* drawDensity-corners[9],2));
        float lenBoder2Center = (float) Math.sqrt(Math.pow(corners[4] - corners[0], 2) + Math.pow(corners[5] - corners[1], 2))/2;
        double lenPhoto2Center = Math.sqrt(Math.pow(curKDesign.rectF.width(), 2) + Math.pow(curKDesign.rectF.height(), 2))/2;

        // Outside the allowed range the size is left as it is and only the rotation below applies.
        if(lenTouch2Center<SCALE_MIN*lenPhoto2Center || lenTouch2Center<SCALE_MIN_LEN || lenTouch2Center>SCALE_MAX*lenPhoto2Center){

        }else{
            // Scales so the half diagonal equals the touch distance, keeping the handle under the
            // finger: half diagonal 100 px with the finger 150 px from the center gives 1.5.
            float scale=lenTouch2Center/lenBoder2Center;
            curKDesign.matrix.postScale(scale,scale,corners[8],corners[9]);
        }

        // Vectors from the center to the previous and current touch points, in pixels.
        PointF pointF_pre=new PointF();
        PointF pointF_cur=new PointF();
        pointF_pre.set(preX* drawDensity-corners[8],preY* drawDensity-corners[9]);
        pointF_cur.set(curX* drawDensity-corners[8],curY* drawDensity-corners[9]);
        double len_pre = getVectorLength(pointF_pre);
        // Rounding can push the cosine just above 1, where acos would give NaN, so it is capped at
        // 1 before acos.
        double len_cur = getVectorLength(pointF_cur);
        //两个向量之间的冲角（夹角），以range[0,pi]返回结果，cos值
        double radianDegree=(pointF_pre.x*pointF_cur.x+pointF_pre.y*pointF_cur.y)/(len_pre*len_cur);
        //反余弦函数cos( ),acos[-1, 1](range is [0,PI])。
        double curAngle=Math.acos(radianDegree>1? 1:radianDegree)*180/Math.PI;
        //归一化
        pointF_pre.x/=len_pre;
        pointF_pre.y/=len_pre;
        pointF_cur.x/=len_cur;
        pointF_cur.y/=len_cur;
        //方向：cur在的pre左侧（逆时针）与右侧（顺时针）
        PointF pointF_cur_verticle=new PointF(pointF_cur.y,-pointF_cur.x);
        // Dot product of pre with cur turned a quarter turn gives the sense: pre (1,0) and cur
        // (0,1), a clockwise step on screen since y grows downward, give perpendicular (1,0) and
        // dot 1, so +90 degrees, and postRotate turns clockwise for positive angles.
        double angle=pointF_pre.x*pointF_cur_verticle.x+pointF_pre.y*pointF_cur_verticle.y>0? curAngle:-curAngle;
        curKDesign.matrix.postRotate((float)angle,corners[8],corners[9]);
    }

    /**
     * 缩放操作
     * @param detector
     */
    public void onScaleAction(ScaleGestureDetector detector){
        if (curKDesign==null){
            return;
        }
        // Full diagonals here: the current mapped size against the unscaled rect.
        float[] corners=DesignHelper.getInstance().getCorners(curKDesign.rectF,curKDesign.matrix);
        float scaleNow = (float) Math.sqrt(Math.pow(corners[0] - corners[4], 2)+Math.pow(corners[1] - corners[5], 2));
        double scaleInit = Math.sqrt(Math.pow(curKDesign.rectF.width(), 2) + Math.pow(curKDesign.rectF.height(), 2));
        float scale = detector.getScaleFactor();
        // Shrinking stops below SCALE_MIN of the unscaled diagonal or below SCALE_MIN_LEN, growing
        // stops above SCALE_MAX; steps back toward the range still apply, and because the test
        // uses the size before this step, the last accepted step can end past a limit.
        if(scale<1 &&(scaleNow<SCALE_MIN*scaleInit || scaleNow<SCALE_MIN_LEN)){

        }else  if(scale>1 && scaleNow>SCALE_MAX*scaleInit){

        }else{
            // Pivot is the layer center, so where the pinch happens does not move the layer.
            curKDesign.matrix.postScale(scale, scale,corners[8], corners[9]);
        }
    }

    /**
     * 选择图层
     * @param downPoint
     */
    public void selectPhoto(float[] downPoint){
        // An empty or null list clears the selection.
        if(kDesignList==null || kDesignList.size()<=0){ setCurKDesign(null); return; }
        // Unlocked photos first, then unlocked texts, each in list order; scanning from the end
        // gives texts priority over photos and later layers priority over earlier ones.
        List<KDesign> photoDesigns=new ArrayList<>();
        for (KDesign kDesign:kDesignList){
            if(kDesign instanceof PhotoDesign && !kDesign.isLocked){
                photoDesigns.add(kDesign);
            }
        }
        for (KDesign kDesign:kDesignList){
            if(kDesign instanceof TextDesign && !kDesign.isLocked){
                photoDesigns.add(kDesign);
            }
        }
        KDesign touchPhoto=null;
        for (int i=photoDesigns.size()-1;i>=0;i--){
            KDesign kDesign=photoDesigns.get(i);
            if (DesignHelper.getInstance().isInPhotoRect(kDesign.matrix, kDesign.rectF,downPoint)){
                touchPhoto=kDesign;
                break;
            }else {
                // Each miss clears the selection, so the listener may hear several null changes
                // before a hit; when there are no candidates the loop never runs and the selection
                // is left as it was.
                setCurKDesign(null);
            }
        }
        if (touchPhoto!=null && !touchPhoto.isLocked){
            // 移动
            setCurKDesign(touchPhoto);
            actionMode=ACTION_DRAG;
        }else{
            actionMode=ACTION_NONE;
        }
    }

    /**
     * 用户选择操作
     * @param downPoint
     */
    public boolean isInMarkRect(float[] downPoint){
        if (kIcons==null){
            return false;
        }
        // Icon rects hold their positions from the last onDraw. The first icon whose rect contains
        // the point decides, and the y coordinate is truncated to int before the test.
        for (KIcon kIcon:kIcons){
            // Taps on the top corner icons only consume the press: nothing moves and the selection
            // stays.
            if ( KIcon.Style.RIGHTTOP==kIcon.style && kIcon.rectF.contains(downPoint[0],(int)downPoint[1])) {
                actionMode=ACTION_NONE;
                return true;
            }
            // Each following move runs onRotateAction, which both scales and rotates.
            if (KIcon.Style.RIGHTBOTTOM==kIcon.style && kIcon.rectF.contains(downPoint[0],(int)downPoint[1])) {
                //旋转缩放框
                actionMode=ACTION_ROTATE;
                return true;
            }
            if (KIcon.Style.LEFTBOTTOM==kIcon.style && kIcon.rectF.contains(downPoint[0],(int)downPoint[1])) {
                //删除框
                actionMode=ACTION_NONE;
                // Deletes the current layer at once, on the down.
                removeKDesign();
                return true;
            }
            if (KIcon.Style.LEFTTOP==kIcon.style && kIcon.rectF.contains(downPoint[0],(int)downPoint[1])) {
                actionMode=ACTION_NONE;
                return true;
            }
        }
        return false;
    }

    /**
     * 多点
     * @param event
     * @return
     */
    public float spacing(MotionEvent event) {
        // Reads pointers 0 and 1, so the event must carry at least two, as ACTION_POINTER_DOWN
        // does.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 向量的长度
     * @param v1
     * @return
     */
    public double getVectorLength(PointF v1) {
        return Math.sqrt(v1.x*v1.x +v1.y*v1.y);
    }

    public void setCurKDesign(KDesign kDesign) {
        // Only a non-null layer clears every isSelected flag; null leaves the flags as they are.
        // The listener is told on every call, even when the layer is unchanged.
        if(kDesign!=null){
            Iterator iterator=kDesignList.iterator();
            while(iterator.hasNext()){
                KDesign k1=(KDesign)iterator.next();
                k1.isSelected=false;
            }
            kDesign.isSelected=true;
        }
        this.curKDesign = kDesign;
        invalidate();
        if(onKDesignListener!=null){
            onKDesignListener.onCurKDesignChange(kDesign);
        }
    }

    public List<KDesign> getkDesignList(){
        return kDesignList;
    }

    /**
     * Reversed copy, top layer first; changing it does not reorder the view.
     */
    public List<KDesign> getkDesignListByReverse(){
        List<KDesign> result=new ArrayList<>();
        result.addAll(kDesignList);
        Collections.reverse(result);
        return result;
    }

    /**
     * The view keeps the caller's list object, so later edits on either side are shared.
     */
    public void setkDesignList(List<KDesign> kDesignList){
        this.kDesignList=kDesignList;
        setCurKDesign(null);
        invalidate();
    }

    public void addKDesign(KDesign kDesign){
        if (kDesignList==null){
            return ;
        }
        Iterator iterator=kDesignList.iterator();
        while(iterator.hasNext()){
            KDesign k1=(KDesign)iterator.next();
            k1.isSelected=false;
        }
        kDesign.isSelected=true;
        // A photo larger than the view in either direction is shrunk about the view center to half
        // the scale that fits it: view 1000x800 and bitmap 2000x1000 give 0.5 and 0.8, so 0.25.
        // Smaller photos and texts keep their matrix.
        if (kDesign instanceof PhotoDesign){
            float scaleX= (float) getWidth()/((PhotoDesign)kDesign).bitmap.getWidth();
            float scaleY= (float) getHeight()/((PhotoDesign)kDesign).bitmap.getHeight();
            float scale;
            if( scaleX>scaleY){
                scale=scaleY;
            }else {
                scale=scaleX;
            }
            if(((PhotoDesign)kDesign).bitmap.getWidth()>getWidth() || ((PhotoDesign)kDesign).bitmap.getHeight()>getHeight()){
                kDesign.matrix.postScale(scale/2,scale/2,getWidth()/2,getHeight()/2);
            }
        }else if(kDesign instanceof TextDesign){

        }
        kDesignList.add(kDesign
        );
        // mOnDesignChangeListener must be set before adding, removing or locking, since those
        // paths call it without a null check.
        mOnDesignChangeListener.onAddDesign(kDesign);
        // curKDesign is set directly, so onCurKDesignChange is not sent for an added layer.
        curKDesign=kDesign;
        invalidate();
    }

    public void removeKDesign(){
        // The listener hears of the removal while curKDesign still points at the layer.
        mOnDesignChangeListener.onRemoveDesign(curKDesign);
        kDesignList.remove(curKDesign);
        setCurKDesign(null);
        actionMode=ACTION_NONE;
    }

    public void lockKDesign(boolean isLock){
        if(curKDesign!=null){
            // A locked layer stays current until the next tap, when selectPhoto skips it.
            curKDesign.isLocked=isLock;
            mOnDesignChangeListener.onLockDesign(curKDesign);
        }
    }

    public void duplicateKDesign(){
        //TODO 克隆上方一个同样的图
        if (curKDesign==null){
            return;
        }
        kDesignList.add(curKDesign);
        mOnDesignChangeListener.onDuplicate(curKDesign);
    }

    public void upWardKDesign() {
        //TODO 当前图层上移
        if (curKDesign==null){
            return;
        }
        // Removing and re-adding moves the layer to the end, so it is drawn last and tested first
        // among its kind.
        kDesignList.remove(curKDesign);
        kDesignList.add(curKDesign);
        if(onKDesignListener!=null){
            onKDesignListener.onCurKDesignChange(curKDesign);
        }
        if(mOnDesignChangeListener!=null){
            mOnDesignChangeListener.onUpWard(curKDesign);
        }
        invalidate();
    }

    public onDesignChangeListener getOnDesignChangeListener() {
        return mOnDesignChangeListener;
    }

    /**
     * 图层编辑变更监听
     * @param onDesignChangeListener
     */
    public void setOnDesignChangeListener(onDesignChangeListener onDesignChangeListener) {
        mOnDesignChangeListener = onDesignChangeListener;
    }

    public void setOnKDesignListener(OnKDesignListener onKDesignListener) {
        this.onKDesignListener = onKDesignListener;
    }

    public void addMaskBitmap(Bitmap maskBitmap) {
        if(maskBitmap==null) return;
        // Scales to the screen width from the display metrics, not to the view width: a 720 px
        // wide mask on a 1080 px wide screen is enlarged by 1.5.
        float scale = mContext.getResources().getDisplayMetrics().widthPixels / (float) maskBitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        mMaskBitmap = Bitmap.createBitmap(maskBitmap,0,0,maskBitmap.getWidth()+0,maskBitmap.getHeight()+0,matrix,true);
        invalidate();
    }

    private String mMaskUrl;
    public void addMaskByUrl(String mack_url) {
        mMaskUrl = mack_url;
        // Loads at full size with disk caching; the mask appears only once the load completes,
        // while getMaskUrl already returns the new url.
        Glide.with(mContext)
                .load(mack_url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        addMaskBitmap(resource);
                    }
                });
    }

    public String getMaskUrl(){
        return mMaskUrl;
    }

    /**
     * Told about edits to the layer list and to layer state.
     */
    public interface onDesignChangeListener{
        void onAddDesign(KDesign kDesign);
        void onRemoveDesign(KDesign kDesign);
        void onDuplicate(KDesign kDesign);
        void onLockDesign(KDesign kDesign);
        void onUpWard(KDesign kDesign);
    }

    /**
     * Told about double taps and selection changes.
     */
    public interface OnKDesignListener {
        void onKDesignDoubleTapped(KDesign kDesign);
        void onCurKDesignChange(KDesign kDesign);
    }
}
