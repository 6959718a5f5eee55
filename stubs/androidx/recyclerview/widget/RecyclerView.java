// Stand-in for AndroidX's RecyclerView, on the framework's GridView: it shows the adapter's rows
// in the columns that a GridLayoutManager gives.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Extends GridView, an AbsListView, whereas AndroidX's RecyclerView extends ViewGroup directly.
 */
public class RecyclerView extends GridView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // A GridView's size does not follow its rows anyway, so there is nothing to set.
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        // Any other layout manager is ignored, whereas RecyclerView lays its items out with
        // whatever manager it is given.
        if (layoutManager instanceof GridLayoutManager) {
            setNumColumns(((GridLayoutManager) layoutManager).spanCount);
        }
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter<?> adapter) {
        // A null adapter throws here, whereas RecyclerView accepts null to clear its list.
        Rows rows = new Rows((Adapter<ViewHolder>) adapter);
        adapter.mObservable.rows.add(rows);
        setAdapter(rows);
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        // Tells the views that show this adapter that its data changed.
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public static class AdapterDataObservable {
        public final ArrayList<BaseAdapter> rows = new ArrayList<BaseAdapter>();

        public void notifyChanged() {
            for (BaseAdapter row : rows) {
                row.notifyDataSetChanged();
            }
        }
    }

    /**
     * The framework adapter the grid reads: one holder per row view, made by the adapter and
     * bound again whenever the grid reuses that view.
     */
    public static class Rows extends BaseAdapter {
        public final Adapter<ViewHolder> adapter;
        // Kept here rather than in the view's tag, which the adapter may use for itself.
        public final HashMap<View, ViewHolder> holders = new HashMap<View, ViewHolder>();

        public Rows(Adapter<ViewHolder> adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = convertView == null ? null : holders.get(convertView);
            if (holder == null) {
                // viewType is always 0, whereas RecyclerView passes the adapter's getItemViewType
                // for the position.
                holder = adapter.onCreateViewHolder(parent, 0);
                holders.put(holder.itemView, holder);
            }
            adapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }
}
