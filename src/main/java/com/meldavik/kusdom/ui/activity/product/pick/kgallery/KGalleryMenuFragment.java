/*
 * Shows the category list handed in by the activity as a vertical menu. The list travels in the
 * fragment arguments, is read back in onCreate and is set on the adapter when the view is built. A
 * row click builds a content fragment for that category's id and passes it to
 * KGalleryActivity.switchContentFragment, skipping the row already selected.
 */
package com.meldavik.kusdom.ui.activity.product.pick.kgallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.art.Art;
import com.meldavik.kusdom.ui.activity.product.pick.adapter.KGalleryMenuAdapter;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class KGalleryMenuFragment extends SupportFragment {
  private static final String ARG_MENUS = "arg_menus";
  private static final String SAVE_STATE_POSITION = "save_state_position";
  private RecyclerView mRv;
  private ArrayList<Art> mMenus = new ArrayList<>();
  KGalleryMenuAdapter mMenuAdapter;
  /**
   * A value of -1 matches no row, so the first click on any row builds a new content fragment,
   * even for row 0, which the activity already shows.
   */
  private int mCurrentPosition = -1;

  /**
   * The list must be an ArrayList of Parcelable items, because the cast throws otherwise; keeping
   * it in the arguments bundle lets it survive fragment recreation.
   */
  public static KGalleryMenuFragment newInstance(List<Art> menus) {
    Bundle args = new Bundle();
    args.putParcelableArrayList(ARG_MENUS, (ArrayList<Art>) menus);
    KGalleryMenuFragment fragment = new KGalleryMenuFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      // Without arguments, mMenus keeps its empty list and the menu shows no rows.
      mMenus = args.getParcelableArrayList(ARG_MENUS);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_kgallery_menu, container, false);
    initView(view);
    return view;
  }

  private void initView(View view) {
    mRv = (RecyclerView) view.findViewById(R.id.rv);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    mRv.setLayoutManager(linearLayoutManager);

    LayoutMarginDecoration layoutMarginDecoration = new LayoutMarginDecoration(1, 1);
    layoutMarginDecoration.setPadding(mRv, 0, 0, 0, 0);
    mRv.addItemDecoration(layoutMarginDecoration);
    mMenuAdapter = new KGalleryMenuAdapter(mRv, R.layout.rv_kgallerymenu_item);
    mRv.setAdapter(mMenuAdapter);
    // The adapter is attached first and then filled from the list read in onCreate.
    mMenuAdapter.setData(mMenus);

  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The listener is attached here because onActivityCreated runs after onCreateView, so
    // mMenuAdapter already exists.
    mMenuAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
      @Override
      public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        showContent(position);
      }
    });
  }

  private void showContent(int position) {
    // A click on the current row returns early, so the same content is not rebuilt.
    if (position == mCurrentPosition) {
      return;
    }
    mCurrentPosition = position;

    // Builds a fresh content fragment for the clicked category's id; the next step assumes the
    // host is KGalleryActivity and would throw a ClassCastException in any other activity.
    KGalleryContentFragment fragment = KGalleryContentFragment.newInstance( mMenus.get(position).getId());

    ((KGalleryActivity) getActivity()).switchContentFragment(fragment);
  }
}
