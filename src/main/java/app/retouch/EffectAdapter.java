/*
 * Supplies the effect thumbnails to an AdapterView. Each cell inflates R.layout.touch_effect,
 * shows the drawable at its position in items, and applies a filter chosen by that position: 0
 * gets EffectFilters.applyOriginal and 1 to 20 get the matching applyEffectN. Positions above 20
 * get no call from this code. getItem and getItemId carry no data, so callers work from the
 * position alone.
 */
package app.retouch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.effects.EffectFilters;

import com.pelredex.touchretouch.objectremover.R;

import java.util.ArrayList;

public class EffectAdapter extends BaseAdapter {

    public Context context;
    /**
     * The constructor replaces this with the caller's list by reference, and getCount reads its
     * size on each call.
     */
    public ArrayList<Integer> items = new ArrayList<>();

    /**
     * Holds the image view of the cell bound most recently; every getView call overwrites it, so
     * it is not tied to any one position.
     */
    public ImageView imageView;

    public EffectAdapter(Context context, ArrayList<Integer> drawables) {
        this.context = context;
        items = drawables;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled view already holds the layout, so the layout is inflated only when none is
        // offered; with a null parent, the root's layout parameters from the XML are not applied.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.touch_effect, null);
        }
        this.imageView = view.findViewById(R.id.effect);
        this.imageView.setImageResource(this.items.get(position));
        // At most one of the checks below matches. For example, position 5 fails the checks for 0
        // to 4 and calls applyEffect5.
        if (position == 0) {
            EffectFilters.applyOriginal(this.imageView);
        }
        if (position == 1) {
            EffectFilters.applyEffect1(this.imageView);
        }
        if (position == 2) {
            EffectFilters.applyEffect2(this.imageView);
        }
        if (position == 3) {
            EffectFilters.applyEffect3(this.imageView);
        }
        if (position == 4) {
            EffectFilters.applyEffect4(this.imageView);
        }
        if (position == 5) {
            EffectFilters.applyEffect5(this.imageView);
        }
        if (position == 6) {
            EffectFilters.applyEffect6(this.imageView);
        }
        if (position == 7) {
            EffectFilters.applyEffect7(this.imageView);
        }
        if (position == 8) {
            EffectFilters.applyEffect8(this.imageView);
        }
        if (position == 9) {
            EffectFilters.applyEffect9(this.imageView);
        }
        if (position == 10) {
            EffectFilters.applyEffect10(this.imageView);
        }
        if (position == 11) {
            EffectFilters.applyEffect11(this.imageView);
        }
        if (position == 12) {
            EffectFilters.applyEffect12(this.imageView);
        }
        if (position == 13) {
            EffectFilters.applyEffect13(this.imageView);
        }
        if (position == 14) {
            EffectFilters.applyEffect14(this.imageView);
        }
        if (position == 15) {
            EffectFilters.applyEffect15(this.imageView);
        }
        if (position == 16) {
            EffectFilters.applyEffect16(this.imageView);
        }
        if (position == 17) {
            EffectFilters.applyEffect17(this.imageView);
        }
        if (position == 18) {
            EffectFilters.applyEffect18(this.imageView);
        }
        if (position == 19) {
            EffectFilters.applyEffect19(this.imageView);
        }
        if (position == 20) {
            EffectFilters.applyEffect20(this.imageView);
        }
        return view;
    }
}
