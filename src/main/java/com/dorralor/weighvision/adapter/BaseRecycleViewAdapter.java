/*
 * Base list adapter that adds a placeholder row when its list is empty and can add one footer row
 * after the data. getItemCount and getItemViewType agree on these extra positions, and
 * onCreateViewHolder inflates the placeholder itself. Subclasses supply the holders for every
 * other view type through getViewHolder, and may split data rows into more types via
 * getSonItemViewType.
 */
package com.dorralor.weighvision.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorralor.weighvision.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter {
  protected List<T> list = new ArrayList<>();
  protected Activity activity;

  public BaseRecycleViewAdapter(Activity activity) {
    this.activity = activity;
  }

  /**
   * View type codes: NULLDATA marks the placeholder, NOMOREDATA the footer position, and WORD is
   * the default for data rows.
   */
  private final int NULLDATA = 0;
  protected final int NOMOREDATA = 1;
  protected final int WORD = 2;

  protected boolean moreData = false;    //设置 是否添加 NOMOREDATA状态

  @Override
  public int getItemViewType(int position) { //设置 什么时候 返回何种通知
    //数据为空时
    if (list.size() == 0) {
      return NULLDATA;
    }
    //位置等于数据长度时为尾部
    if (list.size() == position) {
      return NOMOREDATA;
    }
    return getSonItemViewType(position);
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { //根据ViewType 选择加载何种布局

    if (viewType == NULLDATA) {
      View view = LayoutInflater.from(activity).inflate(R.layout.item_view_null_data, parent, false);
      return new NullDataViewHolder(view);
    }
    return getViewHolder(parent, viewType);
  }


  /**
   * Example: three items give 3 rows, or 4 with moreData set, where position 3 maps to NOMOREDATA;
   * an empty list gives 1 row, typed NULLDATA.
   */
  @Override
  public int getItemCount() {
    if (list.size() == 0) {
      return 1;
    }
    if (moreData) {  //比按照默认的 多返回一个 FOOTER
      return list.size() + 1;
    }
    return list.size();
  }

  public abstract RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType);


  public void setList(List<T> list) {
    // The caller's list object is kept as is, not copied, and every row is rebound.
    this.list = list;
    notifyDataSetChanged();
  }

  public List<T> getList() {
    return list;
  }

  protected int getSonItemViewType(int position) {
    return WORD;
  }


  static class NullDataViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_view)
    TextView tvView;

    public NullDataViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }


  /**
   * 设置条目点击事件的接口
   */
  public interface OnItemClickListener {
    void onItemClick(View view, int pos, long id);

  }

  private OnItemClickListener onItemClickListener;

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }
}
