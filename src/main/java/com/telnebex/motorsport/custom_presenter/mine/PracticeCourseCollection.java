/*
 * Loads practice courses for a category screen. getType fetches the list of course categories, and
 * getList fetches one page of courses inside a chosen category. Both unwrap their responses with
 * DefaultTransformer and pass the lists straight to the View. Only getList uses the inherited map,
 * clearing it before filling in the category and page.
 */
package com.telnebex.motorsport.custom_presenter.mine;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.mine.PracticeCourseBean;
import com.telnebex.motorsport.bean.mine.PracticeCourseTypeBean;

import java.util.List;

public interface PracticeCourseCollection {

    interface View extends BaseView {
        void getTypeList(List<PracticeCourseTypeBean> data);
        void getDataList(List<PracticeCourseBean> data);
    }

    class Presenter extends BasePresenter<View> {

        /**
         * Takes no arguments and does not touch map. The result is the full category list,
         * delivered to getTypeList.
         */
        public void getType() {
            ServiceFactory.createService(FactoryInters.class).courseCategory()
                    .compose(new DefaultTransformer<List<PracticeCourseTypeBean>>())
                    .subscribe(new RxSubscriber<List<PracticeCourseTypeBean>>(mView) {
                        @Override
                        public void onNext(List<PracticeCourseTypeBean> data) {
                            mView.getTypeList(data);
                        }
                    });
        }

        /**
         * The category value arrives as type but is sent under the key "id". For example,
         * getList(3, 1) sends id=3 and page=1.
         */
        public void getList(int type,int page) {
            // Removes keys left by an earlier request, so only id and page reach getCourseList.
            map.clear();
            map.put("id",type);
            map.put("page",page);
            ServiceFactory.createService(FactoryInters.class).getCourseList(map)
                    .compose(new DefaultTransformer<List<PracticeCourseBean>>())
                    .subscribe(new RxSubscriber<List<PracticeCourseBean>>(mView) {
                        @Override
                        public void onNext(List<PracticeCourseBean> data) {
                            // The list is handed over as emitted. Any check for an empty page is
                            // left to the view.
                            mView.getDataList(data);
                        }
                    });
        }
    }
}
