/*
 * Feeds a RecyclerView with promotion rows, placing promotions that still have open draws ahead of
 * those with none. update copies a Realm result set into a plain list in that order and refreshes
 * every row, and onBindViewHolder then hands each still-valid promotion to a PromotionHolder. The
 * holder clears its recycled views, loads the promotion graphic with Picasso, and shows the next
 * draw time, which turns red and is marked overdue once it has passed. It also shows the remaining
 * and completed counts, and opens DrawingActivity with the promotion ID when the row is tapped.
 * The owning activity is held only weakly and is used for a colour lookup.
 */
package com.taldeno.drawingclient.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldeno.drawingclient.R;
import com.taldeno.drawingclient.activities.DrawingActivity;
import com.taldeno.drawingclient.activities.PromotionsActivity;
import com.taldeno.drawingclient.storage.Promotion;
import com.taldeno.drawingclient.utilities.TimeUtils;
import com.squareup.picasso.Picasso;

import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The {@link PromotionsRecyclerAdapter} class is used to provide the data for the customized item view of items
 * in the items {@link RecyclerView}. The {@link PromotionHolder} class of the
 * {@link PromotionsRecyclerAdapter} is used to provide the customized view layout for the item.
 */
public class PromotionsRecyclerAdapter extends RecyclerView.Adapter<PromotionsRecyclerAdapter.PromotionHolder> {


  /**
   * A weak reference lets the activity be collected while the adapter lives on, so getActivity
   * returns null once it is gone.
   */
  private final WeakReference<PromotionsActivity> activityWeakReference;

  /**
   * This list is rebuilt on each update, and its order is the display order.
   */
  private final List<Promotion> promotionsList = new ArrayList<>();

  public PromotionsRecyclerAdapter(PromotionsActivity context) {
    activityWeakReference = new WeakReference<>(context);
  }

  @Override
  public PromotionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    View view = layoutInflater.inflate(R.layout.promotion_item_row, parent, false);
    return new PromotionHolder(view);
  }

  @Override
  public void onBindViewHolder(PromotionHolder holder, int position) {
    Promotion promotionItem = promotionsList.get(position);
    // A Realm object deleted after update reports isValid false and is skipped, because reading
    // its fields would throw.
    if (promotionItem != null && promotionItem.isValid()) {
      holder.bindPromotion(promotionItem, position);
    }
  }

  @Override
  public int getItemCount() {
    return promotionsList.size();
  }

  /**
   * Two passes keep the Realm order within each group. For example, A with 2 open draws, B with 0
   * and C with 1 become A, C, B.
   */
  public void update(RealmResults<Promotion> newResults) {
    promotionsList.clear();
    for (Promotion promotion : newResults) {
      if (promotion.getOpenDraws() != 0) {
        promotionsList.add(promotion);
      }
    }
    for (Promotion promotion : newResults) {
      if (promotion.getOpenDraws() == 0) {
        promotionsList.add(promotion);
      }
    }
    notifyDataSetChanged();
  }


  /**
   * The {@link PromotionHolder} class provides a customized view layout for items.
   */
  public class PromotionHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvNextDrawTime)
    TextView tvTime;

    @BindView(R.id.tvTodaysDraws)
    TextView tvTodaysDraws;

    @BindView(R.id.item_image)
    ImageView ivImage;

    @BindView(R.id.item_name)
    TextView tvName;

    @BindView(R.id.overlay_view)
    View mOverlayView;


    private static final String PROMOTION_KEY = "PROMOTION";

    public PromotionHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bindPromotion(Promotion promotion, int position) {
      // Holders are recycled, so text, shadow and alpha left by a previous promotion are reset
      // first.
      tvName.setText("");
      tvTime.setText("");
      tvTodaysDraws.setText("");
      tvName.setShadowLayer(0, 0, 0, 0);

      itemView.setAlpha(1);

      itemView.setOnClickListener(v -> {
        Intent drawingsIntent = new Intent(v.getContext(), DrawingActivity.class);
        drawingsIntent.putExtra(PROMOTION_KEY, promotion.getPromotionID());
        v.getContext().startActivity(drawingsIntent);

      });

      if (!promotion.getGraphicLink().equals("")) {
        ivImage.setVisibility(View.VISIBLE);
        Picasso.get().load(promotion.getGraphicLink()).into(ivImage);
      } else {
        ivImage.setVisibility(View.GONE);
      }

      tvName.setText(promotion.getPromotionName());

      // With no next draw date, the time field stays blank from the reset above.
      if (promotion.getNextPendingDrawText() != null) {
        Date now = Calendar.getInstance().getTime();
        Date nextDrawTime = promotion.getNextPendingDrawText();
        String displayTime = TimeUtils.getFormat().format(nextDrawTime);
        if (promotion.getOpenDraws() > 0) {
          // For example, if the next draw was at 10:00 and it is now 10:05 with draws still open,
          // the formatted time gets " (OVERDUE)" in bold red.
          if (now.after(nextDrawTime)) {
            tvTime.setText(displayTime + " (OVERDUE)");
            tvTime.setTextColor(Color.RED);
            tvTime.setTypeface(null, Typeface.BOLD);
          } else {
            tvTime.setText(displayTime);
            tvTime.setTextColor(this.itemView.getResources().getColor(R.color.lightGreyText));
            tvTime.setTypeface(null, Typeface.BOLD);
          }
        } else {
          // With no open draws left, the day is done, and the message uses the activity's green
          // colour.
          tvTime.setText("There are no more draws left today");
          tvTime.setTextColor(getActivity().getResources().getColor(R.color.green));
          tvTime.setTypeface(null, Typeface.BOLD);
        }
      }

      // For example, 3 open and 5 completed gives "3 Remaining       5 Completed".
      tvTodaysDraws.setText(
          promotion.getOpenDraws() + " Remaining       " + promotion.getCompletedDraws()
              + " Completed");
    }
  }

  private PromotionsActivity getActivity() {
    return activityWeakReference.get();
  }

}
