package com.pelredex.touchretouch.objectremover.All_Activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelredex.touchretouch.objectremover.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.retouch.BaseAdActivity;
import app.retouch.ColorMatrixHelper;
import app.retouch.ImageTintHelper;
import app.retouch.ItemUtils;
import app.retouch.TextColorHelper;
import app.share.ColorEntry;
import app.share.ImageShareState;

/**
 * Colour adjustment screen for ImageShareState.pendingBitmap. Back closes it and leaves
 * pendingBitmap as it was, while Next replaces pendingBitmap with the on-screen frame.
 */
public class Touch_AdjustActivity extends BaseAdActivity implements View.OnClickListener {
    public Bitmap hueSatBitmap;
    public TextView glowText;
    public Bitmap lightnessBitmap;
    public TextView hueText;
    public FrameLayout mainFrame;
    public TextView lightnessText;
    public ImageView compareImage;
    public TextView rgbText;
    public ImageView originalImage;
    public TextView satText;
    public Bitmap sourceBitmap;
    public TextView tempText;
    public Bitmap rgbBitmap;
    public TextView vibranceText;
    public SeekBar blueBar;
    public FrameLayout adContainer;
    public SeekBar bt_bar;
    public AdView adView;
    public ColorMatrix brightnessMatrix;
    public ColorMatrix hueSatMatrix;
    public ColorMatrix contrastMatrix;
    public SeekBar ct_bar;
    public Bitmap contrastBitmap;
    public FrameLayout framePanel;
    public SeekBar gw_bar;
    public SeekBar gn_bar;
    public ColorMatrix saturationMatrix;
    public SeekBar huebar;
    public SeekBar lightnessBar;
    public ImageView brIcon;
    public LinearLayout brPanel;
    public ImageView contIcon;
    public LinearLayout contPanel;
    public ImageView glowIcon;
    public LinearLayout glowPanel;
    public ImageView hueIcon;
    public LinearLayout huePanel;
    public ImageView lightnessIcon;
    public LinearLayout lightnessPanel;
    public ImageView rgbIcon;
    public LinearLayout rgbPanel;
    public ImageView satIcon;
    public LinearLayout satPanel;
    public ImageView tempIcon;
    public LinearLayout tempPanel;
    public ImageView vibranceIcon;
    public LinearLayout vibrancePanel;
    public Bitmap satuationBitmap;
    public Bitmap hueBitmap;
    public Bitmap finalBitmap;
    public Bitmap glowBitmap;
    public SeekBar redBar;
    public SeekBar satbar;
    public int greenValue;
    public int redValue;
    public SeekBar tempBar;
    public ColorMatrix tempMatrix;
    public TextView brText;
    public SeekBar vibranceBar;
    public TextView contText;
    /**
     * These are identity 4x5 colour matrices. The listeners overwrite only entries 4, 9 and 14,
     * the red, green and blue offsets, from the lightness bar.
     */
    public float[] brightnessOffsets = new float[]{
      1.0F, 0.0F, 0.0F, 0.0F, 0.0F,
      0.0F, 1.0F, 0.0F, 0.0F, 0.0F,
      0.0F, 0.0F, 1.0F, 0.0F, 0.0F,
      0.0F, 0.0F, 0.0F, 1.0F, 0.0F
   };
    public float[] glowOffsets = new float[]{
      1.0F, 0.0F, 0.0F, 0.0F, 0.0F,
      0.0F, 1.0F, 0.0F, 0.0F, 0.0F,
      0.0F, 0.0F, 1.0F, 0.0F, 0.0F,
      0.0F, 0.0F, 0.0F, 1.0F, 0.0F
   };

    /**
     * Temperature bar: tints the shown image by scaling its channels with an entry from
     * ImageShareState.colorEntries.
     */
    public class TempListener implements SeekBar.OnSeekBarChangeListener {
        public final Touch_AdjustActivity activity;

        public TempListener(Touch_AdjustActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean flag) {
            // Maps the slider position onto one of the colour temperature tints
            int index = (int) Math.round(activity.tempBar.getProgress() / 2.78D);
            // Progress 0 to 100 divided by 2.78 rounds to indices 0 to 36, which covers the 37
            // entries added in onCreate. The default progress 50 gives 17.99, so index 18, the
            // 255, 255, 255 entry, and the tint starts neutral. If the list length changes, the
            // divisor has to change with it, or the neutral entry moves and the top of the bar
            // points past the end.
            ColorEntry obj0 = (ColorEntry) ImageShareState.colorEntries.get(index);
            int j = obj0.red;
            int k = obj0.green;
            int l = obj0.blue;

            activity.tempMatrix = new ColorMatrix();
            // Each channel is scaled by its entry over 255. For 161, 183, 255 that is about 0.63,
            // 0.72 and 1.0, so the first entry dims red and green and keeps blue.
            activity.tempMatrix.set(new float[] {
               (float)j / 255.0f, 0.0f, 0.0f, 0.0f, 0.0f,
               0.0f, (float)k / 255.0f, 0.0f, 0.0f, 0.0f,
               0.0f, 0.0f, (float)l / 255.0f, 0.0f, 0.0f,
               0.0f, 0.0f, 0.0f, 1.0f, 0.0f
            });
            // This sets a filter on the view instead of replacing its bitmap. It therefore stays
            // on top of any bitmap the other listeners set later, and Next captures it when it
            // draws the frame.
            activity.originalImage.setColorFilter(new ColorMatrixColorFilter(activity.tempMatrix));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
    /**
     * Shows the unedited image only while iv_Compare is held down.
     */
    public class ComparePressListener implements View.OnTouchListener {
        public final Touch_AdjustActivity activity;

        public ComparePressListener(Touch_AdjustActivity activity) {
            this.activity = activity;
        }

        @Override
        @SuppressLint("WrongConstant")
        public boolean onTouch(View view, MotionEvent motionevent) {
            // Action 0 is ACTION_DOWN and 1 is ACTION_UP; visibility 0 is VISIBLE and 8 is GONE.
            // The compare image shows while pressed and hides on release. Returning true for the
            // down event keeps the rest of the gesture coming to this listener, so the release is
            // seen.
            switch (motionevent.getAction()) {
                default:
                    return false;
                case 0:
                    activity.compareImage.setVisibility(0);
                    break;
                case 1:
                    activity.compareImage.setVisibility(8);
                    break;
            }
            return true;
        }
    }

    /**
     * Handles the hue, saturation, brightness, contrast, glow and lightness bars.
     */
    public class ColorAdjustListener implements SeekBar.OnSeekBarChangeListener {
        public final Touch_AdjustActivity activity;

        public ColorAdjustListener(Touch_AdjustActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean flag) {
            // Every change rebuilds the chain from sourceBitmap, so effects never stack across
            // calls. The order is saturation and hue, then brightness and contrast, then glow,
            // then lightness. Hue is centred: progress 0 to 450 gives -225 to 225 degrees, and the
            // default 225 gives 0.
            int j = activity.huebar.getProgress() - 225;
            // The saturation factor is (progress + 18) / 256. Progress 0 gives about 0.07, the
            // default 237 gives 255/256 (just under one), and 475 gives about 1.93.
            int k = activity.satbar.getProgress() + 18;
            float f = (float)k / (float)256;
            activity.saturationMatrix = new ColorMatrix();
            activity.saturationMatrix.setSaturation(f);
            activity.applyHueRotate(activity.saturationMatrix, j);
            // Each stage draws into a new bitmap with the source's size and config, so one bar
            // change allocates several full-size bitmaps. Each filter draw is followed by a copy
            // through ColorMatrixHelper with a fresh identity matrix.
            Bitmap bitmap = Bitmap.createBitmap(activity.sourceBitmap.getWidth(), activity.sourceBitmap.getHeight(), activity.sourceBitmap.getConfig());
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(activity.saturationMatrix));
            canvas.drawBitmap(activity.sourceBitmap, 0.0F, 0.0F, paint);
            activity.hueBitmap = Bitmap.createBitmap(activity.sourceBitmap.getWidth(), activity.sourceBitmap.getHeight(), activity.sourceBitmap.getConfig());
            Canvas canvas1 = new Canvas(activity.hueBitmap);
            ColorMatrix colormatrix = new ColorMatrix();
            Paint paint1 = new Paint();
            ColorMatrixHelper.applyColorMatrix(colormatrix, paint1);
            canvas1.drawBitmap(bitmap, 0.0F, 0.0F, paint1);
            // Brightness is bt_bar minus 65, added to every channel, so -65 to 65 with 0 at the
            // default. Contrast scales every channel by ct_bar / 100 + 1, so 1 to 2 with 1 at the
            // default.
            int l = activity.bt_bar.getProgress();
            byte byte0 = 65;
            int i1 = l - byte0;
            float f1 = i1;
            l = activity.ct_bar.getProgress();
            byte byte1 = 100;
            float f2 = (float)l / (float)byte1;
            float f3 = f2 + 1.0F;
            l = activity.bt_bar.getProgress();
            String s = ImageShareState.prefix;
            l = activity.ct_bar.getProgress();
            // Each colour row scales by f3 and then adds f1, and alpha passes through. With
            // contrast 2 and brightness 10, a channel of 100 becomes 210.
            activity.brightnessMatrix = new ColorMatrix(new float[] {
               f3, 0.0f, 0.0f, 0.0f, f1,
               0.0f, f3, 0.0f, 0.0f, f1,
               0.0f, 0.0f, f3, 0.0f, f1,
               0.0f, 0.0f, 0.0f, 1.0f, 0.0f
            });
            Bitmap bitmap1 = Bitmap.createBitmap(activity.hueBitmap.getWidth(), activity.hueBitmap.getHeight(), activity.hueBitmap.getConfig());
            Canvas canvas2 = new Canvas(bitmap1);
            Paint paint2 = new Paint();

            paint2.setColorFilter(new ColorMatrixColorFilter(activity.brightnessMatrix));
            canvas2.drawBitmap(activity.hueBitmap, 0.0f, 0.0f, paint2);
            activity.glowBitmap = Bitmap.createBitmap(activity.hueBitmap.getWidth(), activity.hueBitmap.getHeight(), activity.hueBitmap.getConfig());
            Canvas canvas3 = new Canvas(activity.glowBitmap);
            ColorMatrix colormatrix3 = new ColorMatrix();
            Paint paint3 = new Paint();
            ColorMatrixHelper.applyColorMatrix(colormatrix3, paint3);
            canvas3.drawBitmap(bitmap1, 0.0F, 0.0F, paint3);
            // Glow scales each channel by (gw_bar + 250) / 255. That is 250/255, about 0.98, at
            // the default 0 and 300/255, about 1.18, at 50, so the rest position darkens slightly.
            l = activity.gw_bar.getProgress();
            short word0 = 250;
            l += word0;
            f1 = (float)l / (float)255;
            ColorMatrix colormatrix4 = new ColorMatrix();
            float[] af = new float[20];
            af[0] = f1;
            byte byte2 = 0;
            float f4 = byte2;
            af[1] = f4;
            af[2] = f4;
            af[3] = f4;
            af[4] = f4;
            af[5] = f4;
            af[6] = f1;
            af[7] = f4;
            af[8] = f4;
            af[9] = f4;
            af[10] = f4;
            af[11] = f4;
            af[12] = f1;
            af[13] = f4;
            af[14] = f4;
            af[15] = f4;
            af[16] = f4;
            af[17] = f4;
            af[18] = 1.0F;
            af[19] = f4;
            colormatrix4.set(af);
            Bitmap bitmap2 = Bitmap.createBitmap(activity.glowBitmap.getWidth(), activity.glowBitmap.getHeight(), activity.glowBitmap.getConfig());
            Canvas canvas4 = new Canvas(bitmap2);
            Paint paint4 = new Paint();
            ColorMatrixHelper.applyColorMatrix(colormatrix4, paint4);
            canvas4.drawBitmap(activity.glowBitmap, 0.0F, 0.0F, paint4);
            activity.satuationBitmap = Bitmap.createBitmap(activity.glowBitmap.getWidth(), activity.glowBitmap.getHeight(), activity.glowBitmap.getConfig());
            Canvas canvas5 = new Canvas(activity.satuationBitmap);
            ColorMatrix colormatrix5 = new ColorMatrix();
            Paint paint5 = new Paint();
            ColorMatrixHelper.applyColorMatrix(colormatrix5, paint5);
            canvas5.drawBitmap(bitmap2, 0.0F, 0.0F, paint5);
            // The lightness offset is progress minus 200, so -200 to 200 with 0 at the default
            // 200. Only the translation entries of glowOffsets change, and the diagonal stays at
            // one.
            float f5 = activity.lightnessBar.getProgress() + 100 - 300;
            activity.glowOffsets[4] = f5;
            activity.glowOffsets[9] = f5;
            activity.glowOffsets[14] = f5;
            ColorMatrixColorFilter colormatrixcolorfilter = new ColorMatrixColorFilter(activity.glowOffsets);
            Bitmap bitmap3 = Bitmap.createBitmap(activity.satuationBitmap.getWidth(), activity.satuationBitmap.getHeight(), activity.satuationBitmap.getConfig());
            Canvas canvas6 = new Canvas(bitmap3);
            Paint paint6 = new Paint();
            paint6.setColorFilter(new ColorMatrixColorFilter(activity.glowOffsets));
            canvas6.drawBitmap(activity.satuationBitmap, 0.0f, 0.0f, paint6);
            activity.finalBitmap = Bitmap.createBitmap(activity.satuationBitmap.getWidth(), activity.satuationBitmap.getHeight(), activity.satuationBitmap.getConfig());
            Canvas canvas7 = new Canvas(activity.finalBitmap);
            ColorMatrix colormatrix1 = new ColorMatrix();
            Paint paint7 = new Paint();
            ColorMatrixHelper.applyColorMatrix(colormatrix1, paint7);
            canvas7.drawBitmap(bitmap3, 0.0F, 0.0F, paint7);
            activity.originalImage.setImageBitmap(activity.finalBitmap);
            // This chain does not read the vibrance or channel bars, so RgbAdjustListener, whose
            // chain repeats this one and adds them, draws the shown image.
            new RgbAdjustListener(activity).onProgressChanged(seekBar, i, flag);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekbar) {
        }
        @Override
        public void onStopTrackingTouch(SeekBar seekbar) {
        }
    }


    // Rotates the hue by the given angle in degrees, clamped to [-180, 180]
    public void applyHueRotate(ColorMatrix out, float degree) {
        // Degrees outside ±180 are pinned, so hue progress 0 to 45 all give -180 and 405 to 450
        // all give 180. A zero angle returns with out unchanged, and that is the default hue
        // position.
        float f0 = Math.max(-180F, Math.min(180F, degree)) / 180F * (float) Math.PI;

        if (f0 == 0F) {
            return;
        }
        double ang = (double) f0;
        float f1 = (float) Math.cos(ang);
        float f2 = (float) Math.sin(ang);

        float[] rotate = new float[25];

        // Luminance-preserving rotation (weights 0.213, 0.715, 0.072): each row sums to 1 for a
        // grey pixel at any angle, so greys stay grey while colours turn around the wheel.
        rotate[0] = f1 * 0.787F + 0.213F + f2 * -0.213F;
        rotate[1] = -0.715F * f1 + 0.715F + f2 * -0.715F;
        rotate[2] = -0.072F * f1 + 0.072F + f2 * 0.928F;
        rotate[3] = 0.0F;
        rotate[4] = 0.0F;
        rotate[5] = -0.213F * f1 + 0.213F + f2 * 0.143F;
        rotate[6] = f1 * 0.285F + 0.715F + f2 * 0.140F;
        rotate[7] = -0.072F * f1 + 0.072F + f2 * -0.283F;
        rotate[8] = 0.0F;
        rotate[9] = 0.0F;
        rotate[10] = -0.213F * f1 + 0.213F + -0.787F * f2;
        rotate[11] = -0.715F * f1 + 0.715F + f2 * 0.715F;
        rotate[12] = f1 * 0.928F + 0.072F + f2 * 0.072F;
        rotate[13] = 0.0F;
        rotate[14] = 0.0F;
        rotate[15] = 0.0F;
        rotate[16] = 0.0F;
        rotate[17] = 0.0F;
        rotate[18] = 1.0F;
        rotate[19] = 0.0F;
        rotate[20] = 0.0F;
        rotate[21] = 0.0F;
        rotate[22] = 0.0F;
        rotate[23] = 0.0F;
        rotate[24] = 1.0F;

        ColorMatrix hueMatrix = new ColorMatrix(rotate);
        out.postConcat(hueMatrix);
    }


    @Override
    public void onClick(View view) {
        // Every tab slides its panel up from 200 px below into place over 500 ms, and fillAfter
        // keeps the end position.
        Animation animation = new TranslateAnimation(0F, 0F, 200F, 0F);
        int i = view.getId();
        switch (i) {
            case R.id.adj_Back:
                finish();
                return;
            case R.id.adj_Next:
                View frame = mainFrame;
                Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
                // Drawing the frame instead of sourceBitmap captures what is on screen, including
                // the view filter from the temperature bar. The result has the frame's size, not
                // the source bitmap's.
                frame.draw(new Canvas(bitmap));
                ImageShareState.pendingBitmap = bitmap;
                finish();
                return;
            case R.id.layout_ll_RGB:
                // Each tab clears every tab's tint and text colour, then colours the chosen tab
                // and shows only its panel. RGB and Vibrance use custom_main and blacktrans; the
                // others use white and black_trans.
                resetTabColors();
                ImageTintHelper.tintImage(this,R.color.custom_main, rgbIcon);
                rgbText.setTextColor(getResources().getColor(R.color.custom_main));
                hidePanels();
                rgbPanel.setVisibility(0);
                animation.setDuration(500);
                animation.setFillAfter(true);
                framePanel.setBackgroundColor(getResources().getColor(R.color.blacktrans));
                framePanel.startAnimation(animation);
                return;
            case R.id.layout_ll_Sat:
                resetTabColors();
                ImageTintHelper.tintImage(this,R.color.white, satIcon);
                satText.setTextColor(getResources().getColor(R.color.white));
                hidePanels();
                satPanel.setVisibility(0);
                animation.setDuration(500);
                animation.setFillAfter(true);
                framePanel.setBackgroundColor(getResources().getColor(R.color.black_trans));
                framePanel.startAnimation(animation);
                break;
            case R.id.layout_ll_Hue:
                resetTabColors();
                ImageTintHelper.tintImage(this,R.color.white, hueIcon);
                hueText.setTextColor(getResources().getColor(R.color.white));
                hidePanels();
                huePanel.setVisibility(0);
                animation.setDuration(500);
                animation.setFillAfter(true);
                framePanel.setBackgroundColor(getResources().getColor(R.color.black_trans));
                framePanel.startAnimation(animation);
                break;
            case R.id.layout_ll_Br:
                resetTabColors();
                ImageTintHelper.tintImage(this,R.color.white, brIcon);
                brText.setTextColor(getResources().getColor(R.color.white));
                hidePanels();
                brPanel.setVisibility(0);
                animation.setDuration(500);
                animation.setFillAfter(true);
                framePanel.setBackgroundColor(getResources().getColor(R.color.black_trans));
                framePanel.startAnimation(animation);
                break;
            case R.id.layout_ll_Cont:
                resetTabColors();
                ImageTintHelper.tintImage(this,R.color.white, contIcon);
                contText.setTextColor(getResources().getColor(R.color.white));
                hidePanels();
                contPanel.setVisibility(0);
                animation.setDuration(500);
                animation.setFillAfter(true);
                framePanel.setBackgroundColor(getResources().getColor(R.color.black_trans));
                framePanel.startAnimation(animation);
                break;
            case R.id.layout_ll_Temp:
                resetTabColors();
                ImageTintHelper.tintImage(this,R.color.white, tempIcon);
                tempText.setTextColor(this.getResources().getColor(R.color.white));
                hidePanels();
                tempPanel.setVisibility(0);
                animation.setDuration(500);
                animation.setFillAfter(true);
                framePanel.setBackgroundColor(this.getResources().getColor(R.color.black_trans));
                framePanel.startAnimation(animation);
                break;
            case R.id.layout_ll_Glow:
                resetTabColors();
                ImageTintHelper.tintImage(this,R.color.white, glowIcon);
                glowText.setTextColor(getResources().getColor(R.color.white));
                hidePanels();
                glowPanel.setVisibility(0);
                animation.setDuration(500);
                animation.setFillAfter(true);
                framePanel.setBackgroundColor(getResources().getColor(R.color.black_trans));
                framePanel.startAnimation(animation);
                break;
            case R.id.layout_ll_Lightness:
                resetTabColors();
                ImageTintHelper.tintImage(this,R.color.white, lightnessIcon);
                lightnessText.setTextColor(getResources().getColor(R.color.white));
                hidePanels();
                lightnessPanel.setVisibility(0);
                animation.setDuration(500);
                animation.setFillAfter(true);
                framePanel.setBackgroundColor(getResources().getColor(R.color.black_trans));
                framePanel.startAnimation(animation);
                break;
            case R.id.layout_ll_Vibrance:
                resetTabColors();
                ImageTintHelper.tintImage(this,R.color.custom_main, vibranceIcon);
                vibranceText.setTextColor(getResources().getColor(R.color.custom_main));
                hidePanels();
                vibrancePanel.setVisibility(0);
                animation.setDuration(500);
                animation.setFillAfter(true);
                framePanel.setBackgroundColor(getResources().getColor(R.color.blacktrans));
                framePanel.startAnimation(animation);
                return;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touch_activity_adjust);
        // Every listener draws from sourceBitmap, so it has to be set before any bar can move. It
        // is the same bitmap shown in originalImage and compareImage.
        sourceBitmap = ImageShareState.pendingBitmap;
        ((ImageView) findViewById(R.id.adj_Back)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.adj_Next)).setOnClickListener(this);
        mainFrame = (FrameLayout) findViewById(R.id.fl_Main);
        originalImage = (ImageView) findViewById(R.id.iv_Original_Image);
        originalImage.setImageBitmap(ImageShareState.pendingBitmap);
        compareImage = (ImageView) findViewById(R.id.iv_CompareImage);
        compareImage.setImageBitmap(ImageShareState.pendingBitmap);
        ((ImageView) findViewById(R.id.iv_Compare)).setOnTouchListener(new ComparePressListener(this));
        framePanel = (FrameLayout) findViewById(R.id.frame_Panel);
        HorizontalScrollView footerLayout = (HorizontalScrollView) findViewById(R.id.adjust_ll_Footer);
        ((LinearLayout) findViewById(R.id.layout_ll_Hue)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.layout_ll_Sat)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.layout_ll_Br)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.layout_ll_Cont)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.layout_ll_Temp)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.layout_ll_Glow)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.layout_ll_Lightness)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.layout_ll_Vibrance)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.layout_ll_RGB)).setOnClickListener(this);
        hueIcon = (ImageView) findViewById(R.id.ll_Hue);
        satIcon = (ImageView) findViewById(R.id.ll_Sat);
        brIcon = (ImageView) findViewById(R.id.ll_Br);
        contIcon = (ImageView) findViewById(R.id.ll_Cont);
        tempIcon = (ImageView) findViewById(R.id.ll_Temp);
        glowIcon = (ImageView) findViewById(R.id.ll_Glow);
        lightnessIcon = (ImageView) findViewById(R.id.ll_Lightness);
        vibranceIcon = (ImageView) findViewById(R.id.ll_Vibrance);
        rgbIcon = (ImageView) findViewById(R.id.ll_RGB);
        rgbText = (TextView) findViewById(R.id.textview_RGB);
        hueText = (TextView) findViewById(R.id.textview_Hue);
        satText = (TextView) findViewById(R.id.textview_Sat);
        brText = (TextView) findViewById(R.id.textview_Br);
        contText = (TextView) findViewById(R.id.textview_Cont);
        tempText = (TextView) findViewById(R.id.textview_Temp);
        glowText = (TextView) findViewById(R.id.textview_Glow);
        lightnessText = (TextView) findViewById(R.id.textview_Lightness);
        vibranceText = (TextView) findViewById(R.id.textview_Vibrance);
        vibrancePanel = (LinearLayout) findViewById(R.id.ll_Vibrance_Panel);
        vibranceBar = (SeekBar) findViewById(R.id.Vibrancebar);
        // Each bar gets its range and rest value before its listener is attached, so these
        // setProgress calls render nothing and the image starts as the unmodified pendingBitmap.
        vibranceBar.setMax(10);
        vibranceBar.setProgress(1);
        vibranceBar.setOnSeekBarChangeListener(new RgbAdjustListener(this));
        rgbPanel = (LinearLayout) findViewById(R.id.ll_RGB_Panel);
        redBar = (SeekBar) findViewById(R.id.redbar);
        blueBar = (SeekBar) findViewById(R.id.blue_bar);
        gn_bar = (SeekBar) findViewById(R.id.gn_bar);
        redBar.setMax(512);
        redBar.setProgress(255);
        redBar.setOnSeekBarChangeListener(new RgbAdjustListener(this));
        blueBar.setMax(512);
        blueBar.setProgress(255);
        blueBar.setOnSeekBarChangeListener(new RgbAdjustListener(this));
        gn_bar.setMax(512);
        gn_bar.setProgress(255);
        gn_bar.setOnSeekBarChangeListener(new RgbAdjustListener(this));
        huePanel = (LinearLayout) findViewById(R.id.ll_Hue_Panel);
        huebar = (SeekBar) findViewById(R.id.huebar);
        huebar.setMax(450);
        huebar.setProgress(225);
        huebar.setOnSeekBarChangeListener(new ColorAdjustListener(this));
        satPanel = (LinearLayout) findViewById(R.id.ll_Saturation_Panel);
        satbar = (SeekBar) findViewById(R.id.satbar);
        satbar.setMax(475);
        satbar.setProgress(237);
        satbar.setOnSeekBarChangeListener(new ColorAdjustListener(this));
        brPanel = (LinearLayout) findViewById(R.id.lr_Bt_Panel);
        bt_bar = (SeekBar) findViewById(R.id.bt_bar);
        bt_bar.setMax(130);
        bt_bar.setProgress(65);
        bt_bar.setOnSeekBarChangeListener(new ColorAdjustListener(this));
        contPanel = (LinearLayout) findViewById(R.id.ll_Contrast_Panel);
        ct_bar = (SeekBar) findViewById(R.id.ct_bar);
        ct_bar.setMax(100);
        ct_bar.setProgress(0);
        ct_bar.setOnSeekBarChangeListener(new ColorAdjustListener(this));
        // These are 37 temperature tints, running from full blue with low red to full red with low
        // blue, and TempListener indexes them by position. Index 18 is 255, 255, 255 and lines up
        // with tempBar's rest value of 50, so the order of these calls matters.
        ItemUtils.addItem(161, 183, 255, ImageShareState.colorEntries);
        ItemUtils.addItem(166, 187, 255, ImageShareState.colorEntries);
        ItemUtils.addItem(171, 191, 255, ImageShareState.colorEntries);
        ItemUtils.addItem(176, 195, 255, ImageShareState.colorEntries);
        ItemUtils.addItem(181, 199, 255, ImageShareState.colorEntries);
        ItemUtils.addItem(186, 203, 255, ImageShareState.colorEntries);
        ItemUtils.addItem(191, 207, 255, ImageShareState.colorEntries);
        ItemUtils.addItem(196, 210, 255, ImageShareState.colorEntries);
        ItemUtils.addItem(201, 214, 255, ImageShareState.colorEntries);
        ItemUtils.addItem(206, 217, 255, ImageShareState.colorEntries);
        ItemUtils.addItem(211, 221, 255, ImageShareState.colorEntries);
        ItemUtils.addItem(216, 224, 255, ImageShareState.colorEntries);
        ItemUtils.addItem(221, 228, 255, ImageShareState.colorEntries);
        ItemUtils.addItem(227, 232, 255, ImageShareState.colorEntries);
        ItemUtils.addItem(236, 238, 255, ImageShareState.colorEntries);
        ItemUtils.addItem(241, 241, 255, ImageShareState.colorEntries);
        ItemUtils.addItem(247, 245, 255, ImageShareState.colorEntries);
        ItemUtils.addItem(254, 250, 255, ImageShareState.colorEntries);
        ItemUtils.addItem(255, 255, 255, ImageShareState.colorEntries);
        ItemUtils.addItem(255, 248, 248, ImageShareState.colorEntries);
        ItemUtils.addItem(255, 244, 242, ImageShareState.colorEntries);
        ItemUtils.addItem(255, 243, 234, ImageShareState.colorEntries);
        ItemUtils.addItem(255, 240, 228, ImageShareState.colorEntries);
        ItemUtils.addItem(255, 235, 220, ImageShareState.colorEntries);
        ItemUtils.addItem(255, 232, 213, ImageShareState.colorEntries);
        ItemUtils.addItem(255, 231, 204, ImageShareState.colorEntries);
        ItemUtils.addItem(255, 223, 194, ImageShareState.colorEntries);
        ItemUtils.addItem(255, 219, 186, ImageShareState.colorEntries);
        ItemUtils.addItem(255, 215, 177, ImageShareState.colorEntries);
        ItemUtils.addItem(255, 209, 163, ImageShareState.colorEntries);
        ItemUtils.addItem(255, 204, 153, ImageShareState.colorEntries);
        ItemUtils.addItem(255, 199, 143, ImageShareState.colorEntries);
        ItemUtils.addItem(255, 193, 132, ImageShareState.colorEntries);
        ItemUtils.addItem(255, 187, 120, ImageShareState.colorEntries);
        ItemUtils.addItem(255, 177, 101, ImageShareState.colorEntries);
        ItemUtils.addItem(255, 169, 87, ImageShareState.colorEntries);
        ItemUtils.addItem(255, 161, 72, ImageShareState.colorEntries);
        tempPanel = (LinearLayout) findViewById(R.id.ll_Temp_Panel);
        tempBar = (SeekBar) findViewById(R.id.tempbar);
        tempBar.setMax(100);
        tempBar.setProgress(50);
        tempBar.setOnSeekBarChangeListener(new TempListener(this));
        glowPanel = (LinearLayout) findViewById(R.id.ll_Glow_Panel);
        gw_bar = (SeekBar) findViewById(R.id.gw_bar);
        gw_bar.setMax(50);
        gw_bar.setProgress(0);
        gw_bar.setOnSeekBarChangeListener(new ColorAdjustListener(this));
        lightnessPanel = (LinearLayout) findViewById(R.id.ll_Lightness_Panel);
        lightnessBar = (SeekBar) findViewById(R.id.lightbar);
        lightnessBar.setMax(400);
        lightnessBar.setProgress(200);
        lightnessBar.setOnSeekBarChangeListener(new ColorAdjustListener(this));
        ImageTintHelper.tintImage(this,R.color.white, rgbIcon);
        ImageTintHelper.tintImage(this,R.color.white, hueIcon);
        ImageTintHelper.tintImage(this,R.color.white, satIcon);
        ImageTintHelper.tintImage(this,R.color.white, brIcon);
        ImageTintHelper.tintImage(this,R.color.white, contIcon);
        ImageTintHelper.tintImage(this,R.color.white, tempIcon);
        ImageTintHelper.tintImage(this,R.color.white, glowIcon);
        ImageTintHelper.tintImage(this,R.color.white, vibranceIcon);
        ImageTintHelper.tintImage(this,R.color.white, lightnessIcon);
        TextColorHelper.tintText(this,R.color.white, hueText);
        TextColorHelper.tintText(this,R.color.white, rgbText);
        TextColorHelper.tintText(this,R.color.white, satText);
        TextColorHelper.tintText(this,R.color.white, brText);
        TextColorHelper.tintText(this,R.color.white, contText);
        TextColorHelper.tintText(this,R.color.white, tempText);
        TextColorHelper.tintText(this,R.color.white, glowText);
        TextColorHelper.tintText(this,R.color.white, lightnessText);
        vibranceText.setTextColor(getResources().getColor(R.color.white));
        // The banner is built only when getAdmobStatus() is "1" and a banner id exists; otherwise
        // adContainer and adView stay null.
        if (getAdmobStatus().equals("1") && getAdmobBanner() != null) {
            adContainer = (FrameLayout) findViewById(R.id.adContainerView);
            adView = new AdView(Touch_AdjustActivity.this);
            adView.setAdUnitId(getAdmobBanner());
            adContainer.addView(this.adView);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            Display adSize = this.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            adSize.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // The banner width in dp is the screen width in pixels over density; 1080 px at
            // density 3.0 gives 360.
            int adWidth = (int) (widthPixels / density);
            AdSize adSize1 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,  adWidth);
            this.adView.setAdSize(adSize1);
            this.adView.loadAd(adRequest);
        }
    }

    /**
     * Clears every icon's colour filter and sets every label back to white before a tab colours
     * its own.
     */
    public final void resetTabColors() {
        hueIcon.setColorFilter(null);
        satIcon.setColorFilter(null);
        brIcon.setColorFilter(null);
        contIcon.setColorFilter(null);
        tempIcon.setColorFilter(null);
        glowIcon.setColorFilter(null);
        lightnessIcon.setColorFilter(null);
        rgbIcon.setColorFilter(null);
        vibranceIcon.setColorFilter(null);
        TextColorHelper.tintText(this, R.color.white, hueText);
        TextColorHelper.tintText(this, R.color.white, satText);
        TextColorHelper.tintText(this, R.color.white, brText);
        TextColorHelper.tintText(this, R.color.white, contText);
        TextColorHelper.tintText(this, R.color.white, tempText);
        TextColorHelper.tintText(this, R.color.white, glowText);
        TextColorHelper.tintText(this, R.color.white, lightnessText);
        TextColorHelper.tintText(this, R.color.white, rgbText);
        TextColorHelper.tintText(this, R.color.white, vibranceText);
    }

    /**
     * GONE rather than INVISIBLE, so hidden panels take no layout space.
     */
    public final void hidePanels() {
        huePanel.setVisibility(8);
        satPanel.setVisibility(8);
        brPanel.setVisibility(8);
        contPanel.setVisibility(8);
        tempPanel.setVisibility(8);
        glowPanel.setVisibility(8);
        lightnessPanel.setVisibility(8);
        vibrancePanel.setVisibility(8);
        rgbPanel.setVisibility(8);
    }

    /**
     * Handles the vibrance bar and the red, green and blue bars.
     */
    public class RgbAdjustListener implements
            SeekBar.OnSeekBarChangeListener {

        public final Touch_AdjustActivity activity;

        public RgbAdjustListener(Touch_AdjustActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean flag) {
            // Rebuilds from sourceBitmap with the same hue, saturation, brightness, contrast, glow
            // and lightness formulas as ColorAdjustListener, and adds vibrance and the channel
            // multiplier.
            // The hue and saturation bars are shared, so both listeners read the same positions.
            int j = activity.huebar.getProgress() - 225;
            int k = activity.vibranceBar.getProgress();
            int l = activity.satbar.getProgress();
            int i1 = l + 18;
            float f = (float)i1 / (float)256;
            activity.hueSatMatrix = new ColorMatrix();
            activity.hueSatMatrix.setSaturation(f);
            activity.applyHueRotate(activity.hueSatMatrix, j);
            ColorMatrix colormatrix = activity.hueSatMatrix;
            // Vibrance k runs 0 to 10 and acts as a saturation factor: each row mixes in the
            // luminance weights by 1 - k, so greys stay grey. At the default k = 1, f2 becomes 0,
            // so f3, f4 and f5 are 0 and the matrix is the identity; k = 0 gives greys.
            float f2 = 1.0F - (float)k;
            float f3 = 0.2999F * f2;
            float f4 = 0.587F * f2;
            float f5 = 0.114F * f2;
            // ColorMatrix takes the first 20 values as its 4x5 matrix, so the fifth row here is
            // not used.
            float[] af = new float[] {
               f3 + (float)k, f4, f5, 0.0F, 0.0F,
               f3, f4 + (float)k, f5, 0.0F, 0.0F,
               f3, f4, f5 + (float)k, 0.0F, 0.0F,
               0.0F, 0.0F, 0.0F, 1.0F, 0.0F,
               0.0F, 0.0F, 0.0F, 0.0F, 1.0F
            };
            ColorMatrix colormatrix1 = new ColorMatrix(af);
            // postConcat places the vibrance matrix after the saturation and hue matrix, so
            // vibrance acts on colours that are already hue-shifted.
            colormatrix.postConcat(colormatrix1);
            Bitmap obj = Bitmap.createBitmap(activity.sourceBitmap.getWidth(), activity.sourceBitmap.getHeight(), activity.sourceBitmap.getConfig());
            Canvas canvas = new Canvas(obj);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(activity.hueSatMatrix));
            canvas.drawBitmap(activity.sourceBitmap, 0.0F, 0.0F, paint);
            activity.hueSatBitmap = Bitmap.createBitmap(activity.sourceBitmap.getWidth(), activity.sourceBitmap.getHeight(), activity.sourceBitmap.getConfig());
            Canvas canvas1 = new Canvas(activity.hueSatBitmap);
            ColorMatrix colormatrix2 = new ColorMatrix();
            Paint paint1 = new Paint();
            ColorMatrixHelper.applyColorMatrix(colormatrix2, paint1);
            canvas1.drawBitmap(obj, 0.0F, 0.0F, paint1);
            int j1 = activity.bt_bar.getProgress();
            int i2 = 65;
            int k1 = j1 - i2;
            float f6 = k1;
            j1 = activity.ct_bar.getProgress();
            i2 = 100;
            float f7 = (float)j1 / (float)i2;
            float f8 = f7 + 1.0F;
            j1 = activity.bt_bar.getProgress();
            String s = ImageShareState.prefix;
            j1 = activity.ct_bar.getProgress();
            float[] af1 = new float[] {
               f8, 0.0F, 0.0F, 0.0F, f6,
               0.0F, f8, 0.0F, 0.0F, f6,
               0.0F, 0.0F, f8, 0.0F, f6,
               0.0F, 0.0F, 0.0F, 1.0F, 0.0F
            };
            ColorMatrix colormatrix3 = new ColorMatrix(af1);
            activity.contrastMatrix = colormatrix3;
            Bitmap bitmap = Bitmap.createBitmap(activity.hueSatBitmap.getWidth(), activity.hueSatBitmap.getHeight(), activity.hueSatBitmap.getConfig());
            Canvas canvas2 = new Canvas(bitmap);
            Paint paint2 = new Paint();
            ColorMatrix colormatrix4 = activity.contrastMatrix;
            paint2.setColorFilter(new ColorMatrixColorFilter(colormatrix4));
            canvas2.drawBitmap(activity.hueSatBitmap, 0.0F, 0.0F, paint2);
            activity.contrastBitmap = Bitmap.createBitmap(activity.hueSatBitmap.getWidth(), activity.hueSatBitmap.getHeight(), activity.hueSatBitmap.getConfig());
            Bitmap bitmap5 = activity.contrastBitmap;
            Canvas canvas16 = new Canvas(bitmap5);
            ColorMatrix colormatrix17 = new ColorMatrix();
            Paint paint17 = new Paint();
            ColorMatrixHelper.applyColorMatrix(colormatrix17, paint17);
            canvas16.drawBitmap(bitmap, 0.0F, 0.0F, paint17);
            int j2 = activity.gw_bar.getProgress();
            short word0 = 250;
            j2 += word0;
            f6 = (float)j2 / (float)255;
            ColorMatrix colormatrix6 = new ColorMatrix();
            float[] af4 = new float[20];
            af4[0] = f6;
            byte byte0 = 0;
            float f10 = byte0;
            af4[1] = f10;
            af4[2] = f10;
            af4[3] = f10;
            af4[4] = f10;
            af4[5] = f10;
            af4[6] = f6;
            af4[7] = f10;
            af4[8] = f10;
            af4[9] = f10;
            af4[10] = f10;
            af4[11] = f10;
            af4[12] = f6;
            af4[13] = f10;
            af4[14] = f10;
            af4[15] = f10;
            af4[16] = f10;
            af4[17] = f10;
            af4[18] = 1.0F;
            af4[19] = f10;
            colormatrix6.set(af4);
            Bitmap bitmap2 = Bitmap.createBitmap(activity.contrastBitmap.getWidth(), activity.contrastBitmap.getHeight(), activity.contrastBitmap.getConfig());
            Canvas canvas4 = new Canvas(bitmap2);
            Paint paint4 = new Paint();
            ColorMatrixHelper.applyColorMatrix(colormatrix6, paint4);
            canvas4.drawBitmap(activity.contrastBitmap, 0.0F, 0.0F, paint4);
            activity.lightnessBitmap = Bitmap.createBitmap(activity.contrastBitmap.getWidth(), activity.contrastBitmap.getHeight(), activity.contrastBitmap.getConfig());
            Bitmap bitmap3 = activity.lightnessBitmap;
            Canvas canvas5 = new Canvas(bitmap3);
            ColorMatrix colormatrix5 = new ColorMatrix();
            Paint paint5 = new Paint();
            ColorMatrixHelper.applyColorMatrix(colormatrix5, paint5);
            canvas5.drawBitmap(bitmap2, 0.0F, 0.0F, paint5);
            float f11 = activity.lightnessBar.getProgress() + 100 - 300;
            activity.brightnessOffsets[4] = f11;
            activity.brightnessOffsets[9] = f11;
            activity.brightnessOffsets[14] = f11;
            activity.redValue = activity.redBar.getProgress();
            activity.greenValue = activity.gn_bar.getProgress();
            int j3 = activity.blueBar.getProgress();
            // Bars run 0 to 512 with 255 as the rest value: each channel is scaled by its bar over
            // 255, so 255 keeps it, 0 removes it and 512 about doubles it.
            int k3 = activity.redValue;
            int l4 = activity.greenValue;
            Bitmap bitmap4 = Bitmap.createBitmap(activity.lightnessBitmap.getWidth(), activity.lightnessBitmap.getHeight(), activity.lightnessBitmap.getConfig());
            Canvas canvas6 = new Canvas(bitmap4);
            Paint paint6 = new Paint();
            // The offset 1 in the blue row adds one step to blue after the scale; red and green
            // gain nothing.
            paint6.setColorFilter(new ColorMatrixColorFilter(new float[] {
               (float)k3 / 255.0F, 0.0F, 0.0F, 0.0F, 0.0F,
               0.0F, (float)l4 / 255.0F, 0.0F, 0.0F, 0.0F,
               0.0F, 0.0F, (float)j3 / 255.0F, 0.0F, 1.0F,
               0.0F, 0.0F, 0.0F, 1.0F, 0.0F
            }));
            canvas6.drawBitmap(activity.lightnessBitmap, 0.0F, 0.0F, paint6);
            activity.rgbBitmap = Bitmap.createBitmap(activity.lightnessBitmap.getWidth(), activity.lightnessBitmap.getHeight(), activity.lightnessBitmap.getConfig());
            Bitmap bitmap1 = activity.rgbBitmap;
            Canvas canvas29 = new Canvas(bitmap1);
            // The last copy adds the lightness offsets.
            ColorMatrix colormatrix30 = new ColorMatrix(activity.brightnessOffsets);
            Paint paint30 = new Paint();
            ColorMatrixHelper.applyColorMatrix(colormatrix30, paint30);
            canvas29.drawBitmap(bitmap4, 0.0F, 0.0F, paint30);
            activity.originalImage.setImageBitmap(activity.rgbBitmap);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekbar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekbar) {
        }
    }
}
