/*
 * Supplies the pages of the tutorial's ViewPager2, one full-size, fit-centred ImageView for each
 * entry of the tutorials list. Each page's picture is looked up by the entry's name among the
 * app's drawables when the page is bound.
 */
package support;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.tutorial.TypeTutorial;

import java.util.List;

/**
 * The pages of the tutorial: each shows the picture named after its tutorial entry ("tela1",
 * "tela2") from the app's drawables.
 */
public final class TutorialPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<TypeTutorial> tutorials;

    public TutorialPagerAdapter(List<TypeTutorial> tutorials) {
        this.tutorials = tutorials;
    }

    @Override
    public int getItemCount() {
        return tutorials.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView page = new ImageView(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the page;
        // onBindViewHolder casts its itemView back to ImageView.
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView page = (ImageView) holder.itemView;
        Context context = page.getContext();
        TypeTutorial tutorial = tutorials.get(position);
        // getIdentifier resolves the name at runtime and returns 0 when the package has no
        // drawable of that name.
        page.setImageResource(context.getResources().getIdentifier(tutorial.getName(), "drawable", context.getPackageName()));
        // The description counts from 1, so an entry at position 0 reads "Tutorial 1".
        page.setContentDescription("Tutorial " + (tutorial.getPosition() + 1));
    }
}
