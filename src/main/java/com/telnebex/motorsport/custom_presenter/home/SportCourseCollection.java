/*
 * Declares two presenter and view pairs for sport course listings. Presenter serves the fuller
 * screen: courseCategory fetches the categories for getTypeList, and courseList sends category,
 * filters, difficulty, sort order and page to fetch courses for getList. lPresenter is paired with
 * the narrower lView and offers only the same courseList request with the same fields. Every call
 * clears the shared request map, subscribes through DefaultTransformer and hands the unwrapped
 * list to the view.
 */
package com.telnebex.motorsport.custom_presenter.home;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.http.subscribers.RxSubscriber;
import com.telnebex.base.http.transformer.DefaultTransformer;
import com.telnebex.base.mvp.BasePresenter;
import com.telnebex.base.mvp.BaseView;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.bean.home.SportCourseListBean;
import com.telnebex.motorsport.bean.home.SportCourseTypeBean;

import java.util.List;

public interface SportCourseCollection {
    /**
     * Presenter is declared before View; this compiles because member types of an interface can be
     * used anywhere in that interface.
     */
    class Presenter extends BasePresenter<View> {
        /**
         * Sends no parameters, so it neither clears nor fills the shared map.
         */
        public void courseCategory() {
            ServiceFactory.createService(FactoryInters.class)
                    .shopCourseCategory()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<SportCourseTypeBean>>(mView) {
                        @Override
                        public void onNext(List<SportCourseTypeBean> list) {
                            mView.getTypeList(list);
                        }
                    });
        }

        public void courseList(String category_id, String filter_ids, String difficult, String sort_order, int page) {
            // All five keys are set on every call. A request for a later page must therefore
            // repeat the same category, filters, difficulty and sort order, or the server receives
            // a different query.
            map.clear();
            map.put("category_id", category_id);
            map.put("filter_ids", filter_ids);
            map.put("difficult", difficult);
            map.put("sort_order", sort_order);
            map.put("page", page);
            ServiceFactory.createService(FactoryInters.class)
                    .shopCourseList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<SportCourseListBean>>(mView) {
                        @Override
                        public void onNext(List<SportCourseListBean> list) {
                            mView.getList(list);
                        }
                    });
        }
    }

    interface View extends BaseView {
        void getTypeList(List<SportCourseTypeBean> list);


        void getList(List<SportCourseListBean> list);
    }


    /**
     * lPresenter builds exactly the same request as Presenter.courseList. A change to the query
     * fields must be made in both places to keep the two in step.
     */
    class lPresenter extends BasePresenter<lView> {
        public void courseList(String category_id, String filter_ids, String difficult, String sort_order, int page) {
            map.clear();
            map.put("category_id", category_id);
            map.put("filter_ids", filter_ids);
            map.put("difficult", difficult);
            map.put("sort_order", sort_order);
            map.put("page", page);
            ServiceFactory.createService(FactoryInters.class)
                    .shopCourseList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<SportCourseListBean>>(mView) {
                        @Override
                        public void onNext(List<SportCourseListBean> list) {
                            mView.getList(list);
                        }
                    });
        }
    }

    interface lView extends BaseView {
        void getList(List<SportCourseListBean> list);
    }


}
