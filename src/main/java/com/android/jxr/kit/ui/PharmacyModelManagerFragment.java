/*
 * Lists the logged-in doctor's medication templates and lets the user preview, delete, create or
 * reorder them. reload asks the view model for templates, and its showPharmacyModels callback
 * copies them into the shared models list that backs the adapter. A long click attaches the drag
 * helper. Dragging swaps entries in models in place, and releasing sends the new order to the view
 * model. Its onSortFinished callback reloads the list and detaches the helper. A delete likewise
 * ends in a full reload rather than a local removal.
 */
package com.android.jxr.kit.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.CommonLayoutManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.drakeet.multitype.MultiTypeAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserSession;

import com.android.jxr.R;
import com.android.jxr.common.base.BaseCommonFragment;
import com.android.jxr.databinding.FragmentModelManagerBinding;
import com.android.jxr.kit.binder.PharmacyManagerBinder;
import com.android.jxr.kit.vm.PharmacyModelVM;
import com.bean.PagePharmacyBean;
import com.bean.PharmacyModelBean;
import com.bean.PharmacySortBeanReq;
import com.bean.body.PharmacySortReq;

import app.navigation.Navigator;

import app.image.ViewUtils;
import app.util.ClickDebouncer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.listener.ActionListener;

/** 用药模版管理界面 */
public class PharmacyModelManagerFragment
    extends BaseCommonFragment<FragmentModelManagerBinding, PharmacyModelVM>
    implements PharmacyModelVM.PharmacyModelNavigator, ActionListener, View.OnLongClickListener {
  /**
   * The adapter holds this same list instance, so it is only changed in place and never
   * reassigned.
   */
  private List<PharmacyModelBean> models = new ArrayList<>();

  private MultiTypeAdapter adapter;

  /**
   * Dragging is inactive until onLongClick attaches this helper. Swiping never happens because the
   * swipe flags passed to makeMovementFlags are zero.
   */
  private ItemTouchHelper touchHelper =
      new ItemTouchHelper(
          new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(
                RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
              int dragFlags = 0;
              // Grid layouts may drag in all four directions and linear ones only vertically. Any
              // other layout manager gets no drag flags at all.
              if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
              } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
              }
              return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(
                RecyclerView recyclerView,
                RecyclerView.ViewHolder srcHolder,
                RecyclerView.ViewHolder targetHolder) {
              int from = srcHolder.getAdapterPosition();
              int target = targetHolder.getAdapterPosition();
              //   交换
              if (from < target) {
                // 向下
                for (int i = from; i < target; i++) {
                  Collections.swap(models, i, i + 1);
                }
              } else {
                // 向上
                for (int i = from; i > target; i--) {
                  Collections.swap(models, i, i - 1);
                }
              }

              adapter.notifyItemMoved(from, target);
              return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
              // 左右滑动回调
            }

            @Override
            public void onSelectedChanged(
                RecyclerView.ViewHolder viewHolder, int actionState) {
              super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
              // This runs when the dragged item is released, even if it never moved.
              super.clearView(recyclerView, viewHolder);
              PharmacySortBeanReq req = new PharmacySortBeanReq();
              List<PharmacySortReq> list = new ArrayList<>();
              // Every template is sent in current list order, so its position in models becomes
              // its sort order on the server.
              for (PharmacyModelBean model : models) {
                list.add(new PharmacySortReq(model.getId(), model.getWhetherDefault()));
              }
              req.setTemplateOrderIndexBos(list);
              viewModel.sortPharmacyModels(req,false);
            }

            @Override
            public boolean isLongPressDragEnabled() {
              // 长按拖拽
              return true;
            }
          });

  private void onCreateClick(View view) {
    if (ClickDebouncer.isFastClick(view)) {
      return;
    }
    Bundle arguments = new Bundle();
    // Counts the templates whose default flag is 0, then adds one. For example, three such
    // templates give a count of 4, which is passed to the create screen.
    int defaultCount = 0;
    for (int i = 0; i < models.size(); i++) {
      if (models.get(i).getWhetherDefault() == 0) {
        defaultCount++;
      }
    }
    defaultCount++;
    arguments.putInt("pageType", 2);
    arguments.putInt("count", defaultCount);
    PharmacyFragment.launchWithBundle(getContext(),arguments);
  }

  @Override
  public void onRetry() {
    loadData();
  }

  @Override
  public PharmacyModelVM createViewModel() {
    return new PharmacyModelVM(getContext(), this);
  }

  @Override
  public void onSortFinished() {
    // After the order is saved, the list is refetched and the helper detached, so dragging again
    // needs another long click.
    loadData();
    touchHelper.attachToRecyclerView(null);
  }

  @Override
  public void removePharmacyModel(int pos) {
    // pos is not used; the whole list is fetched again.
    loadData();
  }

  @Override
  public void onItemClick(int position, Object payloads) {
    // Payload 1 opens the preview and payload 2 deletes; any other value is ignored. position
    // indexes the adapter items, which are the same list as models.
    if (payloads instanceof Integer) {
      int i = (int) payloads;

      if (i == 1) {
        // 查看详情 预览界面
        Bundle arguments = new Bundle();
        ArrayList<?> temp = (ArrayList<?>) adapter.getItems();
        arguments.putParcelable("bean", (Parcelable) temp.get(position));
        arguments.putInt("type", 2);
        // Editing from the preview is allowed only when the default flag is 0.
        arguments.putBoolean("isEdit", ((PharmacyModelBean) temp.get(position)).getWhetherDefault() == 0);
        Navigator.INSTANCE
            .navigate(getContext(), PharmacyPreViewFragment.class, arguments);
      } else if (i == 2) {
        viewModel.deletePharmacyModel(position, models.get(position).getId());
      }
    }
  }

  @Override
  public void initView() {

    setupTitleBar();
    initStatusBar();
    getTitleBar().setTitleText(R.string.manager_pharmacy_tip);
    getTitleBar().setRightText(R.string.mag_created, this::onCreateClick);

    adapter = new MultiTypeAdapter();
    adapter.setItems(models);
    // The fragment is passed twice, once for item actions and once for long clicks, which attach
    // the drag helper.
    adapter.register(PharmacyModelBean.class, new PharmacyManagerBinder(this, this));
    binding.medicalRv.setHasFixedSize(true);
    binding.medicalRv.setLayoutManager(new CommonLayoutManager(getContext()));
    binding.medicalRv.setAdapter(adapter);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_model_manager;
  }

  @Override
  public int getMenuId() {
    return 0;
  }

  @Override
  public void reload() {
    // Templates are requested for the logged-in doctor's id, with the fixed values 1 and 20.
    viewModel.loadPharmacyModels(new PagePharmacyBean(UserSession.Companion.getInstance().getDoctorUser().getId(), 1, 20));
  }

  @Override
  public void showPharmacyModels(@NotNull List<? extends PharmacyModelBean> list) {
    models.clear();
    models.addAll(list);
    // A full refresh is used because the new list may differ in any way from the old one.
    adapter.notifyDataSetChanged();
  }

  @Override
  public boolean onLongClick(View v) {
    // Attaching to the RecyclerView it is already attached to does nothing. Because long-press
    // drag is enabled, a later long press starts dragging. Returning true consumes the click.
    touchHelper.attachToRecyclerView(binding.medicalRv);
    return true;
  }
}
