/*
 * Lets the user recolour the shared image with sliders and then hands the result back. onCreate
 * takes the image from ImageShareState.pendingBitmap and sets up nine slider panels, footer tabs
 * that show one panel at a time, and an optional banner. The hue, saturation, brightness,
 * contrast, glow and lightness bars go to ColorAdjustListener, which ends by calling
 * RgbAdjustListener. The vibrance and channel bars go straight to RgbAdjustListener, which
 * rebuilds the whole chain from sourceBitmap and shows the result. Temperature is never drawn into
 * a bitmap: TempListener sets a colour filter on the view. Next draws the frame as shown, filter
 * included, back into pendingBitmap and finishes.
 */
package com.pelredex.touchretouch.objectremover.All_Activity;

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
 * All state is in public fields, and the inner listeners reach it through their activity
 * reference. The fields are shared, so each listener reads every bar and writes its own result
 * bitmaps.
 */
public class Touch_AdjustActivity extends BaseAdActivity implements View.OnClickListener {
    /**
     * Result of RgbAdjustListener's first stage (saturation, hue and vibrance), replaced on every
     * call.
     */
    public Bitmap hueSatBitmap;
    public TextView glowText;
    /**
     * Despite its name, this holds RgbAdjustListener's glow-stage output; the lightness offsets
     * are only added in the final copy into rgbBitmap.
     */
    public Bitmap lightnessBitmap;
    public TextView hueText;
    public FrameLayout mainFrame;
    public TextView lightnessText;
    public ImageView compareImage;
    public TextView rgbText;
    public ImageView originalImage;
    public TextView satText;
    /**
     * The unchanged input to both colour chains, set from ImageShareState.pendingBitmap in
     * onCreate. Each chain starts again from it, so moving a bar never stacks on an earlier
     * result. It must be set before any bar moves, because every stage takes its size and config
     * from it.
     */
    public Bitmap sourceBitmap;
    public TextView tempText;
    /**
     * Final bitmap of RgbAdjustListener; this is what originalImage shows after any bar other than
     * temperature moves.
     */
    public Bitmap rgbBitmap;
    public TextView vibranceText;
    public SeekBar blueBar;
    public FrameLayout adContainer;
    public SeekBar bt_bar;
    public AdView adView;
    /**
     * Contrast scale plus brightness offset from ColorAdjustListener, rebuilt on each change.
     */
    public ColorMatrix brightnessMatrix;
    /**
     * Built by RgbAdjustListener as saturation, then hue rotation, then vibrance, in that order.
     */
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
    /**
     * Despite its name, this holds ColorAdjustListener's glow-stage output.
     */
    public Bitmap satuationBitmap;
    public Bitmap hueBitmap;
    /**
     * ColorAdjustListener's last stage. It is shown briefly and then replaced in the same call by
     * RgbAdjustListener's output.
     */
    public Bitmap finalBitmap;
    public Bitmap glowBitmap;
    public SeekBar redBar;
    public SeekBar satbar;
    /**
     * The red and green bar positions from RgbAdjustListener's last run; blue is only read into a
     * local.
     */
    public int greenValue;
    public int redValue;
    public SeekBar tempBar;
    /**
     * Diagonal scale built from the chosen tint. It exists only as originalImage's colour filter
     * and is never drawn into a bitmap.
     */
    public ColorMatrix tempMatrix;
    public TextView brText;
    public SeekBar vibranceBar;
    public TextView contText;
    /**
     * A 4x5 identity matrix. RgbAdjustListener overwrites its offset entries 4, 9 and 14 with the
     * lightness offset, and because it is a field the last value stays until the next call.
     */
    public float[] brightnessOffsets = new float[]{
      1.0F, 0.0F, 0.0F, 0.0F, 0.0F,
      0.0F, 1.0F, 0.0F, 0.0F, 0.0F,
      0.0F, 0.0F, 1.0F, 0.0F, 0.0F,
      0.0F, 0.0F, 0.0F, 1.0F, 0.0F
   };
    /**
     * Same layout as brightnessOffsets, but ColorAdjustListener writes the lightness offset here,
     * so the two chains never share an array.
     */
    public float[] glowOffsets = new float[]{
      1.0F, 0.0F, 0.0F, 0.0F, 0.0F,
      0.0F, 1.0F, 0.0F, 0.0F, 0.0F,
      0.0F, 0.0F, 1.0F, 0.0F, 0.0F,
      0.0F, 0.0F, 0.0F, 1.0F, 0.0F
   };

    /**
     * Applies colour temperature as a colour filter on originalImage instead of redrawing. A
     * view's colour filter survives setImageBitmap, so the tint sits on top of whatever bitmap the
     * other listeners show, and they never read tempBar or reset it.
     */
    public class TempListener implements SeekBar.OnSeekBarChangeListener {
        public final Touch_AdjustActivity activity;

        public TempListener(Touch_AdjustActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Maps the slider position onto one of the colour temperature tints
            int index = (int) Math.round(activity.tempBar.getProgress() / 2.78D);
            // The index is round(progress / 2.78). For example, 50 gives round(17.99) = 18, 100
            // gives round(35.97) = 36, and 0 gives 0, so the slider covers indices 0 to 36. That
            // matches the 37 addItem calls in onCreate on the shared static list.
            ColorEntry tint = (ColorEntry) ImageShareState.colorEntries.get(index);
            int red = tint.red;
            int green = tint.green;
            int blue = tint.blue;

            // Each tint channel over 255 becomes that channel's scale. (255,255,255) leaves pixels
            // unchanged. (255,161,72) keeps red, scales green by about 0.63 and blue by about
            // 0.28, which warms the image. Alpha is passed through with a scale of 1.
            activity.tempMatrix = new ColorMatrix();
            activity.tempMatrix.set(new float[] {
               (float)red / 255.0f, 0.0f, 0.0f, 0.0f, 0.0f,
               0.0f, (float)green / 255.0f, 0.0f, 0.0f, 0.0f,
               0.0f, 0.0f, (float)blue / 255.0f, 0.0f, 0.0f,
               0.0f, 0.0f, 0.0f, 1.0f, 0.0f
            });
            // Setting a new filter replaces the old one, so only the latest tint applies. Next
            // captures it because mainFrame is drawn with the filter in place.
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
     * Press-and-hold on iv_Compare shows compareImage, which onCreate loaded with the unedited
     * pendingBitmap, so the user can compare against the original.
     */
    public class ComparePressListener implements View.OnTouchListener {
        public final Touch_AdjustActivity activity;

        public ComparePressListener(Touch_AdjustActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionevent) {
            // The compare image shows while pressed and hides on release. Returning true for the
            // down event keeps the rest of the gesture coming to this listener, so the release is
            // seen.
            switch (motionevent.getAction()) {
                default:
                    return false;
                case MotionEvent.ACTION_DOWN:
                    activity.compareImage.setVisibility(View.VISIBLE);
                    break;
                case MotionEvent.ACTION_UP:
                    activity.compareImage.setVisibility(View.GONE);
                    break;
            }
            return true;
        }
    }

    /**
     * Attached to the hue, saturation, brightness, contrast, glow and lightness bars. It ignores
     * its arguments and reads every bar, so the image depends only on the current positions, not
     * on which bar moved.
     */
    public class ColorAdjustListener implements SeekBar.OnSeekBarChangeListener {
        public final Touch_AdjustActivity activity;

        public ColorAdjustListener(Touch_AdjustActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The hue bar runs 0 to 450, so this gives -225 to 225 degrees. applyHueRotate clamps
            // to ±180, so the outer 45 steps at each end look the same. The default 225 gives 0,
            // which means no rotation.
            int hueDegrees = activity.huebar.getProgress() - 225;
            int saturationSteps = activity.satbar.getProgress() + 18;
            // Saturation is (progress + 18) / 256. Progress 0 gives about 0.07, the default 237
            // gives 255/256 ≈ 0.996, and 475 gives 493/256 ≈ 1.93. For setSaturation, 0 means grey
            // and 1 means unchanged.
            float saturation = (float) saturationSteps / 256;
            activity.saturationMatrix = new ColorMatrix();
            activity.saturationMatrix.setSaturation(saturation);
            // applyHueRotate uses postConcat, so the rotation acts after the saturation already in
            // the matrix.
            activity.applyHueRotate(activity.saturationMatrix, hueDegrees);
            // Every stage follows one pattern. It draws the previous bitmap through a filter into
            // a scratch bitmap, then copies that into a field bitmap through a paint that
            // ColorMatrixHelper prepares with an identity ColorMatrix. All bitmaps match
            // sourceBitmap's width, height and config.
            Bitmap hueDrawn = Bitmap.createBitmap(activity.sourceBitmap.getWidth(), activity.sourceBitmap.getHeight(), activity.sourceBitmap.getConfig());
            Canvas hueCanvas = new Canvas(hueDrawn);
            Paint huePaint = new Paint();
            huePaint.setColorFilter(new ColorMatrixColorFilter(activity.saturationMatrix));
            hueCanvas.drawBitmap(activity.sourceBitmap, 0.0F, 0.0F, huePaint);
            activity.hueBitmap = Bitmap.createBitmap(activity.sourceBitmap.getWidth(), activity.sourceBitmap.getHeight(), activity.sourceBitmap.getConfig());
            Canvas hueCopyCanvas = new Canvas(activity.hueBitmap);
            ColorMatrix hueCopyMatrix = new ColorMatrix();
            Paint hueCopyPaint = new Paint();
            ColorMatrixHelper.applyColorMatrix(hueCopyMatrix, hueCopyPaint);
            hueCopyCanvas.drawBitmap(hueDrawn, 0.0F, 0.0F, hueCopyPaint);
            // Brightness runs from -65 to 65 (progress 0 to 130, minus 65), and contrast runs from
            // 1.0 to 2.0 (progress 0 to 100). At the defaults, 65 and 0, the matrix is the
            // identity.
            int brightnessProgress = activity.bt_bar.getProgress();
            float brightness = brightnessProgress - 65;
            int contrastProgress = activity.ct_bar.getProgress();
            float contrastScale = (float) contrastProgress / 100;
            float contrast = contrastScale + 1.0F;
            // Each colour row scales by contrast and then adds brightness, and alpha passes
            // through. With contrast 2 and brightness 10, a channel of 100 becomes 210.
            activity.brightnessMatrix = new ColorMatrix(new float[] {
               contrast, 0.0f, 0.0f, 0.0f, brightness,
               0.0f, contrast, 0.0f, 0.0f, brightness,
               0.0f, 0.0f, contrast, 0.0f, brightness,
               0.0f, 0.0f, 0.0f, 1.0f, 0.0f
            });
            Bitmap brightnessDrawn = Bitmap.createBitmap(activity.hueBitmap.getWidth(), activity.hueBitmap.getHeight(), activity.hueBitmap.getConfig());
            Canvas brightnessCanvas = new Canvas(brightnessDrawn);
            Paint brightnessPaint = new Paint();

            brightnessPaint.setColorFilter(new ColorMatrixColorFilter(activity.brightnessMatrix));
            brightnessCanvas.drawBitmap(activity.hueBitmap, 0.0f, 0.0f, brightnessPaint);
            // Despite its name, glowBitmap holds the brightness and contrast result, and the glow
            // stage reads it next.
            activity.glowBitmap = Bitmap.createBitmap(activity.hueBitmap.getWidth(), activity.hueBitmap.getHeight(), activity.hueBitmap.getConfig());
            Canvas brightnessCopyCanvas = new Canvas(activity.glowBitmap);
            ColorMatrix brightnessCopyMatrix = new ColorMatrix();
            Paint brightnessCopyPaint = new Paint();
            ColorMatrixHelper.applyColorMatrix(brightnessCopyMatrix, brightnessCopyPaint);
            brightnessCopyCanvas.drawBitmap(brightnessDrawn, 0.0F, 0.0F, brightnessCopyPaint);
            int glowProgress = activity.gw_bar.getProgress();
            // Glow is (progress + 250) / 255. Progress 0 gives about 0.98 and 50 gives about 1.18.
            // Even at rest a channel of 255 drops to 250.
            float glow = (float) (glowProgress + 250) / 255;
            ColorMatrix glowMatrix = new ColorMatrix();
            // The new array is all zeros. Only the diagonal is set: entries 0, 6 and 12 for red,
            // green and blue, and 18 for alpha. So glow is a pure scale with no offset.
            float[] glowValues = new float[20];
            glowValues[0] = glow;
            glowValues[6] = glow;
            glowValues[12] = glow;
            glowValues[18] = 1.0F;
            glowMatrix.set(glowValues);
            Bitmap glowDrawn = Bitmap.createBitmap(activity.glowBitmap.getWidth(), activity.glowBitmap.getHeight(), activity.glowBitmap.getConfig());
            Canvas glowCanvas = new Canvas(glowDrawn);
            Paint glowPaint = new Paint();
            // Unlike the brightness stage, which sets its filter directly, the glow matrix reaches
            // the paint only through ColorMatrixHelper.applyColorMatrix.
            ColorMatrixHelper.applyColorMatrix(glowMatrix, glowPaint);
            glowCanvas.drawBitmap(activity.glowBitmap, 0.0F, 0.0F, glowPaint);
            activity.satuationBitmap = Bitmap.createBitmap(activity.glowBitmap.getWidth(), activity.glowBitmap.getHeight(), activity.glowBitmap.getConfig());
            Canvas glowCopyCanvas = new Canvas(activity.satuationBitmap);
            ColorMatrix glowCopyMatrix = new ColorMatrix();
            Paint glowCopyPaint = new Paint();
            ColorMatrixHelper.applyColorMatrix(glowCopyMatrix, glowCopyPaint);
            glowCopyCanvas.drawBitmap(glowDrawn, 0.0F, 0.0F, glowCopyPaint);
            // Lightness runs from -200 to 200 (progress 0 to 400, plus 100, minus 300). The
            // default 200 gives 0. For example, 300 adds 100 to each colour channel.
            float lightnessOffset = activity.lightnessBar.getProgress() + 100 - 300;
            // Entries 4, 9 and 14 are the offset column of the red, green and blue rows. The alpha
            // row keeps its identity values.
            activity.glowOffsets[4] = lightnessOffset;
            activity.glowOffsets[9] = lightnessOffset;
            activity.glowOffsets[14] = lightnessOffset;
            Bitmap lightnessDrawn = Bitmap.createBitmap(activity.satuationBitmap.getWidth(), activity.satuationBitmap.getHeight(), activity.satuationBitmap.getConfig());
            Canvas lightnessCanvas = new Canvas(lightnessDrawn);
            Paint lightnessPaint = new Paint();
            // Here the raw 20-value array goes straight into the filter, with no ColorMatrix in
            // between.
            lightnessPaint.setColorFilter(new ColorMatrixColorFilter(activity.glowOffsets));
            lightnessCanvas.drawBitmap(activity.satuationBitmap, 0.0f, 0.0f, lightnessPaint);
            activity.finalBitmap = Bitmap.createBitmap(activity.satuationBitmap.getWidth(), activity.satuationBitmap.getHeight(), activity.satuationBitmap.getConfig());
            Canvas lightnessCopyCanvas = new Canvas(activity.finalBitmap);
            ColorMatrix lightnessCopyMatrix = new ColorMatrix();
            Paint lightnessCopyPaint = new Paint();
            ColorMatrixHelper.applyColorMatrix(lightnessCopyMatrix, lightnessCopyPaint);
            lightnessCopyCanvas.drawBitmap(lightnessDrawn, 0.0F, 0.0F, lightnessCopyPaint);
            // This image is replaced at once by the RgbAdjustListener call below, which also
            // applies vibrance and the channel scales.
            activity.originalImage.setImageBitmap(activity.finalBitmap);
            // This chain does not read the vibrance or channel bars, so RgbAdjustListener, whose
            // chain repeats this one and adds them, draws the shown image.
            new RgbAdjustListener(activity).onProgressChanged(seekBar, progress, fromUser);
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
        // Degrees are clamped, then converted to radians. For example, 225 is clamped to 180,
        // which gives π.
        float radians = Math.max(-180F, Math.min(180F, degree)) / 180F * (float) Math.PI;

        // An exact zero returns with out unchanged. This happens when the hue bar is at its
        // default of 225.
        if (radians == 0F) {
            return;
        }
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);

        // Worked example at 90 degrees (cos 0, sin 1). Row 0 becomes (0, 0, 1), so the new red is
        // the old blue. Row 1 becomes (0.356, 0.855, -0.211), which still sums to 1.
        float[] rotate = new float[25];

        // Luminance-preserving rotation (weights 0.213, 0.715, 0.072): each row sums to 1 for a
        // grey pixel at any angle, so greys stay grey while colours turn around the wheel.
        rotate[0] = cos * 0.787F + 0.213F + sin * -0.213F;
        rotate[1] = -0.715F * cos + 0.715F + sin * -0.715F;
        rotate[2] = -0.072F * cos + 0.072F + sin * 0.928F;
        // The offset column, entries 4, 9 and 14, stays zero, and row 3 is the alpha identity. So
        // the rotation never adds brightness or touches alpha.
        rotate[3] = 0.0F;
        rotate[4] = 0.0F;
        rotate[5] = -0.213F * cos + 0.213F + sin * 0.143F;
        rotate[6] = cos * 0.285F + 0.715F + sin * 0.140F;
        rotate[7] = -0.072F * cos + 0.072F + sin * -0.283F;
        rotate[8] = 0.0F;
        rotate[9] = 0.0F;
        rotate[10] = -0.213F * cos + 0.213F + -0.787F * sin;
        rotate[11] = -0.715F * cos + 0.715F + sin * 0.715F;
        rotate[12] = cos * 0.928F + 0.072F + sin * 0.072F;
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

        // ColorMatrix is 4x5 and keeps only the first 20 values, so entries 20 to 24 are not used.
        ColorMatrix hueMatrix = new ColorMatrix(rotate);
        // postConcat applies this rotation after whatever out already holds; both listeners call
        // this after setSaturation.
        out.postConcat(hueMatrix);
    }


    @Override
    public void onClick(View view) {
        // The panel slides up from 200 px below to its place, and fillAfter leaves it at the end
        // position. The animation is only used by the tab cases.
        Animation animation = new TranslateAnimation(0F, 0F, 200F, 0F);
        int id = view.getId();
        switch (id) {
            case R.id.adj_Back:
                finish();
                return;
            case R.id.adj_Next:
                // Next draws mainFrame at its on-screen size into an ARGB_8888 bitmap. The output
                // therefore has the frame's size, not sourceBitmap's, and includes the view's
                // scaling and TempListener's colour filter. compareImage is GONE unless pressed,
                // so it is not drawn.
                View frame = mainFrame;
                Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
                frame.draw(new Canvas(bitmap));
                // The result goes back through the same static field that onCreate read the source
                // from.
                ImageShareState.pendingBitmap = bitmap;
                finish();
                return;
            // Each tab case clears every tab, highlights its own, hides every panel, shows one,
            // and slides framePanel in. RGB and Vibrance highlight in custom_main over blacktrans.
            // The other seven use white over black_trans, so their label stays the same white that
            // resetTabColors sets.
            case R.id.layout_ll_RGB:
                resetTabColors();
                ImageTintHelper.tintImage(this,R.color.custom_main, rgbIcon);
                rgbText.setTextColor(getResources().getColor(R.color.custom_main));
                hidePanels();
                rgbPanel.setVisibility(View.VISIBLE);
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
                satPanel.setVisibility(View.VISIBLE);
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
                huePanel.setVisibility(View.VISIBLE);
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
                brPanel.setVisibility(View.VISIBLE);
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
                contPanel.setVisibility(View.VISIBLE);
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
                tempPanel.setVisibility(View.VISIBLE);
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
                glowPanel.setVisibility(View.VISIBLE);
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
                lightnessPanel.setVisibility(View.VISIBLE);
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
                vibrancePanel.setVisibility(View.VISIBLE);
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
        // setContentView must run before any findViewById, and sourceBitmap must be set before any
        // bar can fire a listener.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touch_activity_adjust);
        sourceBitmap = ImageShareState.pendingBitmap;
        ((ImageView) findViewById(R.id.adj_Back)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.adj_Next)).setOnClickListener(this);
        mainFrame = (FrameLayout) findViewById(R.id.fl_Main);
        originalImage = (ImageView) findViewById(R.id.iv_Original_Image);
        // Both image views start with the same bitmap; compareImage keeps it unchanged for the
        // press-to-compare view.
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
        // Vibrance runs 0 to 10. The default 1 makes the vibrance matrix the identity.
        vibranceBar.setMax(10);
        // Each setProgress comes before its listener is attached, so setup fires no callback. The
        // image stays as loaded until the user moves a bar.
        vibranceBar.setProgress(1);
        vibranceBar.setOnSeekBarChangeListener(new RgbAdjustListener(this));
        rgbPanel = (LinearLayout) findViewById(R.id.ll_RGB_Panel);
        redBar = (SeekBar) findViewById(R.id.redbar);
        blueBar = (SeekBar) findViewById(R.id.blue_bar);
        gn_bar = (SeekBar) findViewById(R.id.gn_bar);
        // The channel bars run 0 to 512 and rest at 255, which is a scale of 1 in
        // RgbAdjustListener.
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
        // 450 steps centred on 225, which is 0 degrees after the minus 225 in both listeners.
        huebar.setMax(450);
        huebar.setProgress(225);
        huebar.setOnSeekBarChangeListener(new ColorAdjustListener(this));
        satPanel = (LinearLayout) findViewById(R.id.ll_Saturation_Panel);
        satbar = (SeekBar) findViewById(R.id.satbar);
        // Resting at 237 gives a saturation of 255/256 ≈ 0.996, not exactly 1.
        satbar.setMax(475);
        satbar.setProgress(237);
        satbar.setOnSeekBarChangeListener(new ColorAdjustListener(this));
        brPanel = (LinearLayout) findViewById(R.id.lr_Bt_Panel);
        bt_bar = (SeekBar) findViewById(R.id.bt_bar);
        // 130 steps centred on 65, which is a brightness offset of 0.
        bt_bar.setMax(130);
        bt_bar.setProgress(65);
        bt_bar.setOnSeekBarChangeListener(new ColorAdjustListener(this));
        contPanel = (LinearLayout) findViewById(R.id.ll_Contrast_Panel);
        ct_bar = (SeekBar) findViewById(R.id.ct_bar);
        // Contrast starts at 0, which is a scale of 1.0; the bar can only raise contrast, up to
        // 2.0.
        ct_bar.setMax(100);
        ct_bar.setProgress(0);
        ct_bar.setOnSeekBarChangeListener(new ColorAdjustListener(this));
        // Thirty-seven tints run from bluish (161,183,255) through neutral (255,255,255), the
        // 19th, to orange (255,161,72). TempListener reads ImageShareState.colorEntries by indices
        // 0 to 36, and its default progress 50 gives index 18.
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
        // 0 to 100 with a rest value of 50; TempListener divides by 2.78 to get the list index.
        tempBar.setMax(100);
        tempBar.setProgress(50);
        tempBar.setOnSeekBarChangeListener(new TempListener(this));
        glowPanel = (LinearLayout) findViewById(R.id.ll_Glow_Panel);
        gw_bar = (SeekBar) findViewById(R.id.gw_bar);
        // Glow starts at 0, which still scales by 250/255 in both chains.
        gw_bar.setMax(50);
        gw_bar.setProgress(0);
        gw_bar.setOnSeekBarChangeListener(new ColorAdjustListener(this));
        lightnessPanel = (LinearLayout) findViewById(R.id.ll_Lightness_Panel);
        lightnessBar = (SeekBar) findViewById(R.id.lightbar);
        // 400 steps centred on 200, which is a lightness offset of 0.
        lightnessBar.setMax(400);
        lightnessBar.setProgress(200);
        lightnessBar.setOnSeekBarChangeListener(new ColorAdjustListener(this));
        // All icons and labels start white, so no tab is highlighted before the first click.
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
        // The banner is only built when the status is "1" and a unit id is present; otherwise
        // adContainer and adView stay null.
        if (getAdmobStatus().equals("1") && getAdmobBanner() != null) {
            adContainer = (FrameLayout) findViewById(R.id.adContainerView);
            adView = new AdView(Touch_AdjustActivity.this);
            adView.setAdUnitId(getAdmobBanner());
            adContainer.addView(this.adView);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            Display display = this.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Pixels over density gives the width in dp. For example, 1080 px at density 2.75 is
            // about 392 dp. The anchored adaptive size is then chosen for that width in the
            // current orientation.
            int adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,  adWidth);
            this.adView.setAdSize(adSize);
            this.adView.loadAd(adRequest);
        }
    }

    /**
     * Clears every icon's colour filter, removing the tint, and sets every label to white. onClick
     * calls this before highlighting the chosen tab, so only that tab keeps a tint.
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
     * Hides all nine panels so that the tab case can show exactly one.
     */
    public final void hidePanels() {
        huePanel.setVisibility(View.GONE);
        satPanel.setVisibility(View.GONE);
        brPanel.setVisibility(View.GONE);
        contPanel.setVisibility(View.GONE);
        tempPanel.setVisibility(View.GONE);
        glowPanel.setVisibility(View.GONE);
        lightnessPanel.setVisibility(View.GONE);
        vibrancePanel.setVisibility(View.GONE);
        rgbPanel.setVisibility(View.GONE);
    }

    /**
     * Attached to the vibrance bar and the three channel bars, and also run at the end of every
     * ColorAdjustListener change. That makes it the listener that produces the bitmap
     * originalImage shows.
     */
    public class RgbAdjustListener implements
            SeekBar.OnSeekBarChangeListener {

        public final Touch_AdjustActivity activity;

        public RgbAdjustListener(Touch_AdjustActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Rebuilds from sourceBitmap with the same hue, saturation, brightness, contrast, glow
            // and lightness formulas as ColorAdjustListener, and adds vibrance and the channel
            // multiplier.
            // The hue and saturation bars are shared, so both listeners read the same positions.
            int hueDegrees = activity.huebar.getProgress() - 225;
            int vibrance = activity.vibranceBar.getProgress();
            int saturationSteps = activity.satbar.getProgress() + 18;
            float saturation = (float) saturationSteps / 256;
            activity.hueSatMatrix = new ColorMatrix();
            activity.hueSatMatrix.setSaturation(saturation);
            activity.applyHueRotate(activity.hueSatMatrix, hueDegrees);
            // Vibrance runs 0 to 10 and acts as a saturation factor: each row mixes in the
            // luminance weights by 1 - vibrance, so greys stay grey. At the default 1, greyShare
            // becomes 0, so the three weights are 0 and the matrix is the identity; 0 gives greys.
            float greyShare = 1.0F - vibrance;
            // With vibrance 0, every row is (0.2999, 0.587, 0.114), so each channel becomes the
            // luminance and the image turns grey. With vibrance 2, the pixel (200,100,100) has
            // luminance about 130.1, so red becomes about 269.9, clamped to 255, and green and
            // blue about 69.9. These weights differ from the 0.213, 0.715 and 0.072 in
            // applyHueRotate.
            float redWeight = 0.2999F * greyShare;
            float greenWeight = 0.587F * greyShare;
            float blueWeight = 0.114F * greyShare;
            float[] vibranceValues = new float[] {
               redWeight + vibrance, greenWeight, blueWeight, 0.0F, 0.0F,
               redWeight, greenWeight + vibrance, blueWeight, 0.0F, 0.0F,
               redWeight, greenWeight, blueWeight + vibrance, 0.0F, 0.0F,
               0.0F, 0.0F, 0.0F, 1.0F, 0.0F,
               0.0F, 0.0F, 0.0F, 0.0F, 1.0F
            };
            // As in applyHueRotate, ColorMatrix keeps only the first 20 values, so the fifth row
            // is not used.
            ColorMatrix vibranceMatrix = new ColorMatrix(vibranceValues);
            ColorMatrix hueSatMatrix = activity.hueSatMatrix;
            // postConcat puts vibrance after saturation and hue, so vibrance acts on the already
            // rotated colours.
            hueSatMatrix.postConcat(vibranceMatrix);
            // The stages follow the same draw-then-copy pattern as ColorAdjustListener, with eight
            // full-size bitmaps per call. One move of a ColorAdjustListener bar therefore
            // allocates sixteen bitmaps the size of sourceBitmap.
            Bitmap hueSatDrawn = Bitmap.createBitmap(activity.sourceBitmap.getWidth(), activity.sourceBitmap.getHeight(), activity.sourceBitmap.getConfig());
            Canvas hueSatCanvas = new Canvas(hueSatDrawn);
            Paint hueSatPaint = new Paint();
            hueSatPaint.setColorFilter(new ColorMatrixColorFilter(activity.hueSatMatrix));
            hueSatCanvas.drawBitmap(activity.sourceBitmap, 0.0F, 0.0F, hueSatPaint);
            activity.hueSatBitmap = Bitmap.createBitmap(activity.sourceBitmap.getWidth(), activity.sourceBitmap.getHeight(), activity.sourceBitmap.getConfig());
            Canvas hueSatCopyCanvas = new Canvas(activity.hueSatBitmap);
            ColorMatrix hueSatCopyMatrix = new ColorMatrix();
            Paint hueSatCopyPaint = new Paint();
            ColorMatrixHelper.applyColorMatrix(hueSatCopyMatrix, hueSatCopyPaint);
            hueSatCopyCanvas.drawBitmap(hueSatDrawn, 0.0F, 0.0F, hueSatCopyPaint);
            // Same formulas as ColorAdjustListener: brightness -65 to 65, contrast 1.0 to 2.0,
            // identity at the defaults.
            int brightnessProgress = activity.bt_bar.getProgress();
            float brightness = brightnessProgress - 65;
            int contrastProgress = activity.ct_bar.getProgress();
            float contrastScale = (float) contrastProgress / 100;
            float contrast = contrastScale + 1.0F;
            float[] contrastValues = new float[] {
               contrast, 0.0F, 0.0F, 0.0F, brightness,
               0.0F, contrast, 0.0F, 0.0F, brightness,
               0.0F, 0.0F, contrast, 0.0F, brightness,
               0.0F, 0.0F, 0.0F, 1.0F, 0.0F
            };
            activity.contrastMatrix = new ColorMatrix(contrastValues);
            Bitmap contrastDrawn = Bitmap.createBitmap(activity.hueSatBitmap.getWidth(), activity.hueSatBitmap.getHeight(), activity.hueSatBitmap.getConfig());
            Canvas contrastCanvas = new Canvas(contrastDrawn);
            Paint contrastPaint = new Paint();
            ColorMatrix contrastMatrix = activity.contrastMatrix;
            contrastPaint.setColorFilter(new ColorMatrixColorFilter(contrastMatrix));
            contrastCanvas.drawBitmap(activity.hueSatBitmap, 0.0F, 0.0F, contrastPaint);
            activity.contrastBitmap = Bitmap.createBitmap(activity.hueSatBitmap.getWidth(), activity.hueSatBitmap.getHeight(), activity.hueSatBitmap.getConfig());
            Bitmap contrastCopy = activity.contrastBitmap;
            Canvas contrastCopyCanvas = new Canvas(contrastCopy);
            ColorMatrix contrastCopyMatrix = new ColorMatrix();
            Paint contrastCopyPaint = new Paint();
            ColorMatrixHelper.applyColorMatrix(contrastCopyMatrix, contrastCopyPaint);
            contrastCopyCanvas.drawBitmap(contrastDrawn, 0.0F, 0.0F, contrastCopyPaint);
            int glowProgress = activity.gw_bar.getProgress();
            float glow = (float) (glowProgress + 250) / 255;
            ColorMatrix glowMatrix = new ColorMatrix();
            float[] glowValues = new float[20];
            glowValues[0] = glow;
            glowValues[6] = glow;
            glowValues[12] = glow;
            glowValues[18] = 1.0F;
            glowMatrix.set(glowValues);
            Bitmap glowDrawn = Bitmap.createBitmap(activity.contrastBitmap.getWidth(), activity.contrastBitmap.getHeight(), activity.contrastBitmap.getConfig());
            Canvas glowCanvas = new Canvas(glowDrawn);
            Paint glowPaint = new Paint();
            ColorMatrixHelper.applyColorMatrix(glowMatrix, glowPaint);
            glowCanvas.drawBitmap(activity.contrastBitmap, 0.0F, 0.0F, glowPaint);
            // Despite its name, lightnessBitmap holds the glow result; the channel scale and
            // lightness come after it.
            activity.lightnessBitmap = Bitmap.createBitmap(activity.contrastBitmap.getWidth(), activity.contrastBitmap.getHeight(), activity.contrastBitmap.getConfig());
            Bitmap glowCopy = activity.lightnessBitmap;
            Canvas glowCopyCanvas = new Canvas(glowCopy);
            ColorMatrix glowCopyMatrix = new ColorMatrix();
            Paint glowCopyPaint = new Paint();
            ColorMatrixHelper.applyColorMatrix(glowCopyMatrix, glowCopyPaint);
            glowCopyCanvas.drawBitmap(glowDrawn, 0.0F, 0.0F, glowCopyPaint);
            // The order in this chain is saturation, hue and vibrance, then contrast and
            // brightness, then glow, then the channel scale, and lightness last. The offset is
            // stored in brightnessOffsets now and used in the final copy.
            float lightnessOffset = activity.lightnessBar.getProgress() + 100 - 300;
            activity.brightnessOffsets[4] = lightnessOffset;
            activity.brightnessOffsets[9] = lightnessOffset;
            activity.brightnessOffsets[14] = lightnessOffset;
            // Red and green are kept in fields, while blue stays local.
            activity.redValue = activity.redBar.getProgress();
            activity.greenValue = activity.gn_bar.getProgress();
            int blue = activity.blueBar.getProgress();
            // Bars run 0 to 512 with 255 as the rest value: each channel is scaled by its bar over
            // 255, so 255 keeps it, 0 removes it and 512 about doubles it.
            int red = activity.redValue;
            int green = activity.greenValue;
            Bitmap rgbDrawn = Bitmap.createBitmap(activity.lightnessBitmap.getWidth(), activity.lightnessBitmap.getHeight(), activity.lightnessBitmap.getConfig());
            Canvas rgbCanvas = new Canvas(rgbDrawn);
            Paint rgbPaint = new Paint();
            // The offset 1 in the blue row adds one step to blue after the scale; red and green
            // gain nothing.
            rgbPaint.setColorFilter(new ColorMatrixColorFilter(new float[] {
               red / 255.0F, 0.0F, 0.0F, 0.0F, 0.0F,
               0.0F, green / 255.0F, 0.0F, 0.0F, 0.0F,
               0.0F, 0.0F, blue / 255.0F, 0.0F, 1.0F,
               0.0F, 0.0F, 0.0F, 1.0F, 0.0F
            }));
            rgbCanvas.drawBitmap(activity.lightnessBitmap, 0.0F, 0.0F, rgbPaint);
            activity.rgbBitmap = Bitmap.createBitmap(activity.lightnessBitmap.getWidth(), activity.lightnessBitmap.getHeight(), activity.lightnessBitmap.getConfig());
            Bitmap rgbCopy = activity.rgbBitmap;
            Canvas rgbCopyCanvas = new Canvas(rgbCopy);
            // The last copy adds the lightness offsets.
            ColorMatrix lightnessMatrix = new ColorMatrix(activity.brightnessOffsets);
            Paint rgbCopyPaint = new Paint();
            ColorMatrixHelper.applyColorMatrix(lightnessMatrix, rgbCopyPaint);
            rgbCopyCanvas.drawBitmap(rgbDrawn, 0.0F, 0.0F, rgbCopyPaint);
            // Any temperature filter on originalImage still applies on top of this bitmap when it
            // is drawn.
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
