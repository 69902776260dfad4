/*
 * Generic RecyclerView adapter over a mutable list. The subclass's getItemViewType(position, data)
 * returns a layout resource ID that also serves as the view type, so onCreateViewHolder inflates
 * that ID directly and asks the subclass for a matching ViewHolder. Each root view stores its
 * holder under a tag and uses the adapter as its click listener, so onClick maps a tapped view
 * back to its holder, current position and data item for the AdapterListener. add appends items
 * and notifies only the inserted range; replace swaps the contents and notifies a full refresh.
 */
package com.welmenix.yiyiyishu.common.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmenix.yiyiyishu.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import butterknife.ButterKnife;

/**
 * RecyclerView 的通用适配器：子类给出每项的布局（getItemViewType）与 ViewHolder
 */
public abstract class RecyclerAdapter<Data> extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder<Data>>
        implements View.OnClickListener {

    /**
     * The three-argument constructor keeps the caller's list itself, so changes made to it from
     * outside need their own notify call.
     */
    private final List<Data> mDataList;
    private AdapterListener<Data> mListener;

    public RecyclerAdapter() {
        this(null);
    }

    public RecyclerAdapter(AdapterListener<Data> listener) {
        this(new ArrayList<Data>(), listener);
    }

    public RecyclerAdapter(List<Data> dataList, AdapterListener<Data> listener) {
        this.mDataList = dataList;
        this.mListener = listener;
    }

    /**
     * 复写默认的布局类型返回
     *
     * @return 类型，其实复写后返回的都是XML文件的ID
     */
    @Override
    public int getItemViewType(int position) {
        // Passes the item along so the layout can be chosen by data, not only by position.
        return getItemViewType(position, mDataList.get(position));
    }

    /**
     * 得到布局的类型
     *
     * @return XML文件的ID，用于创建ViewHolder
     */
    @LayoutRes
    protected abstract int getItemViewType(int position, Data data);

    /**
     * 创建一个ViewHolder
     *
     * @param viewType 界面的类型，约定为XML布局的Id
     */
    @Override
    public ViewHolder<Data> onCreateViewHolder(ViewGroup parent, int viewType) {
        // 把XML id为viewType的文件初始化为一个root View
        View root = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // 通过子类必须实现的方法，得到一个ViewHolder
        ViewHolder<Data> holder = onCreateViewHolder(root, viewType);

        // 设置View的Tag为ViewHolder，进行双向绑定
        root.setTag(R.id.tag_recycler_holder, holder);
        // 设置事件点击
        root.setOnClickListener(this);

        // 进行界面注解绑定
        ButterKnife.bind(holder, root);
        // ButterKnife has already bound the holder's fields to root, so @BindView fields are ready
        // before the first onBind.
        return holder;
    }

    /**
     * 得到一个新的ViewHolder
     *
     * @param root     根布局
     * @param viewType 布局类型，其实就是XML的ID
     */
    protected abstract ViewHolder<Data> onCreateViewHolder(View root, int viewType);

    /**
     * 绑定数据到一个Holder上
     */
    @Override
    public void onBindViewHolder(ViewHolder<Data> holder, int position) {
        // bind stores the item in mData before onBind, so the holder can read it later, for
        // example in click handling.
        Data data = mDataList.get(position);
        holder.bind(data);
    }

    public List<Data> getItems() {
        return mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * 插入一堆数据，并通知这段集合更新
     */
    @SafeVarargs
    public final void add(Data... dataList) {
        if (dataList != null && dataList.length > 0) {
            // For example, with 5 items, adding 3 notifies an inserted range that starts at 5 with
            // a count of 3.
            int startPos = mDataList.size();
            Collections.addAll(mDataList, dataList);
            notifyItemRangeInserted(startPos, dataList.length);
        }
    }

    /**
     * 插入一堆数据，并通知这段集合更新
     */
    public void add(Collection<Data> dataList) {
        if (dataList != null && dataList.size() > 0) {
            int startPos = mDataList.size();
            mDataList.addAll(dataList);
            notifyItemRangeInserted(startPos, dataList.size());
        }
    }

    /**
     * 替换为一个新的集合，其中包括了清空
     */
    public void replace(Collection<Data> dataList) {
        // The list is cleared even for null or empty input, so replace(null) empties the adapter.
        mDataList.clear();
        if (dataList != null && dataList.size() > 0) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        ViewHolder<Data> viewHolder = (ViewHolder<Data>) v.getTag(R.id.tag_recycler_holder);
        if (this.mListener != null) {
            // The position is NO_POSITION while an item is being removed or awaits layout; such
            // clicks are ignored instead of indexing the list.
            int pos = viewHolder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) this.mListener.onItemClick(viewHolder, mDataList.get(pos));
        }
    }

    /**
     * 设置适配器的监听
     */
    public void setListener(AdapterListener<Data> adapterListener) {
        this.mListener = adapterListener;
    }

    /**
     * 我们的自定义监听器
     */
    public interface AdapterListener<Data> {
        // 当Cell点击的时候触发
        void onItemClick(RecyclerAdapter.ViewHolder holder, Data data);
    }

    /**
     * 自定义的ViewHolder
     */
    public static abstract class ViewHolder<Data> extends RecyclerView.ViewHolder {
        /**
         * The item from the most recent bind.
         */
        protected Data mData;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * 用于绑定数据的触发
         */
        void bind(Data data) {
            this.mData = data;
            onBind(data);
        }

        /**
         * 当触发绑定数据的时候的回调；必须复写
         */
        protected abstract void onBind(Data data);
    }

    /**
     * 对回调接口做一次实现
     */
    public static abstract class AdapterListenerImpl<Data> implements AdapterListener<Data> {

        /**
         * An empty default, so subclasses override only what they need.
         */
        @Override
        public void onItemClick(RecyclerAdapter.ViewHolder holder, Data data) {

        }
    }
}
