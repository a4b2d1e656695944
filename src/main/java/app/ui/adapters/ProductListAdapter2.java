/*
 * Shows each ProductList as a row from item_list_lista_keys whose text is the list's name.
 * onCreateViewHolder requires the delete button and the name text view, builds the binding from
 * them and hands both callbacks to ProductListViewHolder. onBindViewHolder sets the name and
 * attaches a click and a long click on the row root and a click on the delete button, each given
 * the holder and this position's list.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.auth.ui.ClickDispatcher;
import app.auth.ui2.DispatchClickListener;

import com.caltanor.core.model.ProductList;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import caltanor.fgl.com.maerainha.R;

public final class ProductListAdapter2 extends RecyclerView.Adapter {
   /**
    * Kept by reference, not copied; its size is the item count.
    */
   public final List<ProductList> lists;
   /**
    * Both callbacks go to each view holder at creation; onBindViewHolder passes the holder, not
    * the callbacks, to the listeners.
    */
   public final Function1<ProductList, Unit> onItemClick;
   public final Function1<ProductList, Unit> onItemLongClick;

   public ProductListAdapter2(ArrayList lists, Function1<ProductList, Unit> onItemClick, Function1<ProductList, Unit> onItemLongClick) {
      this.lists = lists;
      this.onItemClick = onItemClick;
      this.onItemLongClick = onItemLongClick;
   }

   @Override
   public int getItemCount() {
      return this.lists.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ProductListViewHolder holder = (ProductListViewHolder) viewHolder;
      ProductList list = this.lists.get(position);
      com.facebook.j0_2 binding = holder.binding;
      ((TextView) binding.d_3).setText(list.getName());
      View root = (LinearLayout) binding.b;
      // New listeners are set on every bind, so a recycled row acts on the list it now shows.
      root.setOnClickListener(new ClickDispatcher(7, holder, list));
      root.setOnLongClickListener(new ProductListLongClickListener(holder, list));
      ((ImageButton) binding.c).setOnClickListener(new DispatchClickListener(8, holder, list));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_lista_keys, parent, false);
      // missingId names the view looked up last, so the exception reports the first one absent.
      int missingId = R.id.deleteButton;
      ImageButton deleteButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.deleteButton);
      if (deleteButton != null) {
         missingId = R.id.listNameTextView;
         TextView listNameTextView = (TextView) ViewBindings.findChildViewById(view, R.id.listNameTextView);
         if (listNameTextView != null) {
            com.facebook.j0_2 binding = new com.facebook.j0_2((LinearLayout) view, deleteButton, listNameTextView, 5);
            return new ProductListViewHolder(binding, this.onItemClick, this.onItemLongClick);
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
