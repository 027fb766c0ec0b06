package torroTo.BaseCommon.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row holder of a TorroToRecycleAdapter; the subclass's @BindView fields are bound from the row.
 */
public abstract class TorroToRecycleTag extends RecyclerView.ViewHolder {

    public TorroToRecycleTag(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
