/*
 * Shows exam questions in a BaseQuickAdapter list and keeps each typed answer both in a
 * per-position cache and in the question's selectContent field. For choice types, a short EditText
 * under the listed options takes the answer letters. For the question-and-answer type, a separate
 * detail EditText is shown instead. Because rows are recycled, convert restores each field's text
 * from the cache for the current position, and text watchers attached on a view's first bind write
 * edits back. The caches are keyed by layout position, so they stay aligned only while the list's
 * order and size do not change.
 */
package com.telnebex.motorsport.business_ui.home.online_study.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.bussiness.ExamContentBean;

public class BsExamListAdapter extends BaseQuickAdapter<ExamContentBean.QuestionBean,BaseViewHolder> {

    /**
     * Short choice answers keyed by layout position; SparseArray returns null for positions never
     * typed into.
     */
    private SparseArray<String> mTextCache = new SparseArray();
    /**
     * Free-text answers for question-and-answer items, keyed the same way as mTextCache.
     */
    private SparseArray<String> mContentCache = new SparseArray();

    public BsExamListAdapter(int layoutResourceId) {
        super(layoutResourceId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamContentBean.QuestionBean item) {
        EditText etInput = helper.getView(R.id.etOptions);
        EditText etInputDetail = helper.getView(R.id.etInputDetail);
        TextView tvOptions = helper.getView(R.id.tvOptions);
        helper.setText(R.id.tvTitle,item.getName())
                .setText(R.id.tvType,"("+item.getType()+")");
        // The length filter caps the choice input at one character for single choice and four for
        // multiple choice. Any other type gets zero, so the box accepts no typing.
        switch (item.getType()){
            case "单选":
                etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
                break;
            case "多选":
                etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                break;
            default:
                etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
                break;
        }
        if(item.getType().equals("问答")){
            etInputDetail.setVisibility(View.VISIBLE);
            etInput.setVisibility(View.GONE);
            tvOptions.setVisibility(View.GONE);
            // Restoring from the cache fires the detail watcher once it is attached. For an
            // untouched row the cache holds null and the field shows empty. The watcher then
            // stores "" because TextUtils.equals(null, "") is false.
            etInputDetail.setText(mContentCache.get(helper.getLayoutPosition()));
        }else {
            StringBuilder options = new StringBuilder();
            // A null option list leaves the options text empty. Otherwise each option becomes a
            // key：value line; for example, key A and value 3 give "A：3" followed by a newline.
            if(item.getTitle() != null){
                for (int i = 0; i < item.getTitle().size(); i++) {
                    ExamContentBean.QuestionBean.TitleBean titleBean = item.getTitle().get(i);
                    options.append(titleBean.getKey_name())
                            .append("：")
                            .append(titleBean.getKey_value())
                            .append("\n");
                }
            }
            tvOptions.setText(options.toString());
            tvOptions.setVisibility(View.VISIBLE);
            etInput.setVisibility(View.VISIBLE);
            etInputDetail.setVisibility(View.GONE);
            etInput.setText(mTextCache.get(helper.getLayoutPosition()));
        }
        // Listeners are attached only once per view; the tag marks that it is done
        if(etInput.getTag() != null && (boolean) etInput.getTag()){
            // This return ends convert on every rebind of an already-wired view, so any binding
            // code added below these blocks would run only on the first bind.
            return;
        }else {
            etInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The cache and the answer are keyed by the holder's current layout position,
                    // read at typing time, so input lands on the row currently shown.
                    if(TextUtils.equals(mTextCache.get(helper.getLayoutPosition()),s.toString())){
                        return;
                    }
                    mTextCache.put(helper.getLayoutPosition(), s.toString());
                    // Both watchers write the same selectContent field, so each question holds one
                    // answer string whichever field was edited.
                    getData().get(helper.getLayoutPosition()).selectContent = s.toString();
                }
            });
            etInput.setTag(true);
        }

        if(etInputDetail.getTag() != null && (boolean)etInputDetail.getTag()){
            return;
        }else{
            etInputDetail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(TextUtils.equals(mContentCache.get(helper.getLayoutPosition()),s.toString())){
                        return;
                    }
                    mContentCache.put(helper.getLayoutPosition(), s.toString());
                    getData().get(helper.getLayoutPosition()).selectContent = s.toString();
                }
            });
            etInputDetail.setTag(true);
        }
    }
}
