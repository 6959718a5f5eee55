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

/**
 * Shows a grid of effect previews. Position i shows drawable items[i] with filter number i, so the
 * list order must match the filter numbering.
 */
public class EffectAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<Integer> items = new ArrayList<>();

    public ImageView imageView;

    public EffectAdapter(Context context, ArrayList<Integer> arrayList) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so later changes to it show up on the next
        // getView.
        items = arrayList;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A row is inflated only when no recycled view is passed in. A recycled view keeps
            // whatever was set on it before.
            view = LayoutInflater.from(this.context).inflate(R.layout.touch_effect, (ViewGroup) null);
        }
        // This field is overwritten on every call, so it refers to the last row bound.
        this.imageView = view.findViewById(R.id.effect);
        this.imageView.setImageResource(((Integer) this.items.get(i)).intValue());
        // Only positions 0 to 20 get a filter. Items at 21 or beyond show their drawable
        // unfiltered.
        if (i == 0) {
            EffectFilters.applyOriginal(this.imageView);
        }
        if (i == 1) {
            EffectFilters.applyEffect1(this.imageView);
        }
        if (i == 2) {
            EffectFilters.applyEffect2(this.imageView);
        }
        if (i == 3) {
            EffectFilters.applyEffect3(this.imageView);
        }
        if (i == 4) {
            EffectFilters.applyEffect4(this.imageView);
        }
        if (i == 5) {
            EffectFilters.applyEffect5(this.imageView);
        }
        if (i == 6) {
            EffectFilters.applyEffect6(this.imageView);
        }
        if (i == 7) {
            EffectFilters.applyEffect7(this.imageView);
        }
        if (i == 8) {
            EffectFilters.applyEffect8(this.imageView);
        }
        if (i == 9) {
            EffectFilters.applyEffect9(this.imageView);
        }
        if (i == 10) {
            EffectFilters.applyEffect10(this.imageView);
        }
        if (i == 11) {
            EffectFilters.applyEffect11(this.imageView);
        }
        if (i == 12) {
            EffectFilters.applyEffect12(this.imageView);
        }
        if (i == 13) {
            EffectFilters.applyEffect13(this.imageView);
        }
        if (i == 14) {
            EffectFilters.applyEffect14(this.imageView);
        }
        if (i == 15) {
            EffectFilters.applyEffect15(this.imageView);
        }
        if (i == 16) {
            EffectFilters.applyEffect16(this.imageView);
        }
        if (i == 17) {
            EffectFilters.applyEffect17(this.imageView);
        }
        if (i == 18) {
            EffectFilters.applyEffect18(this.imageView);
        }
        if (i == 19) {
            EffectFilters.applyEffect19(this.imageView);
        }
        if (i == 20) {
            EffectFilters.applyEffect20(this.imageView);
        }
        return view;
    }
}
