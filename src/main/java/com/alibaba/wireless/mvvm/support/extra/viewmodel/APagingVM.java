/*
 * A load chooses its paging state, asks the model for the page on a new thread, and posts the
 * outcome through Handler_. The paging field is replaced only after a successful load, so a failed
 * reset keeps the old state for the next loadMore. The view hears DataLoadingEvent, then
 * DataSuccessEvent or DataErrorEvent, then DataFinishedEvent in every case.
 */
package com.alibaba.wireless.mvvm.support.extra.viewmodel;

import com.alibaba.wireless.mvvm.OBListField;
import com.alibaba.wireless.mvvm.support.extra.model.APagingModel;
import com.alibaba.wireless.mvvm.support.extra.sdk.MVVMException;
import com.alibaba.wireless.mvvm.support.extra.view.IView;
import com.alibaba.wireless.mvvm.support.extra.viewmodel.paging.IPaging;
import com.alibaba.wireless.util.Handler_;

import java.util.ArrayList;
import java.util.List;

/**
 * View model of a paged list. reset loads the first page with new paging state and replaces the
 * rows; loadMore asks for the next page, merges it into the model and appends its rows. The page
 * is loaded on a worker thread; the result is bound and the view told on the main thread.
 */
public abstract class APagingVM<D, I, IVM extends AItemVM<I>, M extends APagingModel<D, I>> extends ABaseVM {

    public enum Mode {
        reset, loadMore
    }

    private M model;

    private IPaging<I, D> paging;

    public void setModel(M model) {
        this.model = model;
    }

    public M getModel() {
        return model;
    }

    public IPaging<I, D> getPaging() {
        return paging;
    }

    protected abstract IPaging<I, D> newPaging();

    public abstract OBListField getOBListField();

    public abstract IVM item2ItemVM(I item);

    @Override
    public void loadData() {
        loadData(Mode.reset);
    }

    public void loadData(final Mode mode) {
        // A reset, or a loadMore before any page has loaded, starts from new paging state;
        // otherwise the current paging supplies the next page. The choice stays local until the
        // load succeeds.
        final IPaging<I, D> loadPaging = mode == Mode.reset || paging == null ? newPaging() : paging;
        notifyView(new IView.DataLoadingEvent());
        new Thread(new Runnable() {
            @Override
            public void run() {
                D data = null;
                String error = null;
                try {
                    // Runs on the worker thread, with page values taken from the chosen paging.
                    data = model.asyncLoadData(mode, loadPaging.getRefreshPage(), loadPaging.getLoadMorePage());
                } catch (MVVMException e) {
                    error = e.getMessage();
                } catch (RuntimeException e) {
                    // Other runtime failures also become errors; a message-less exception gives
                    // the text "null".
                    error = String.valueOf(e.getMessage());
                }
                final D result = data;
                final String errMsg = error;
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // A null page with no exception also counts as an error, with a null
                        // message.
                        if (errMsg != null || result == null) {
                            notifyView(new IView.DataErrorEvent(errMsg));
                        } else {
                            paging = loadPaging;
                            paging.processData(result);
                            onDataBind(mode, result);
                            notifyView(new IView.DataSuccessEvent());
                        }
                        notifyView(new IView.DataFinishedEvent());
                    }
                });
            }
        }).start();
    }

    /**
     * Puts a loaded page into the model and its rows into the list field.
     */
    public void onDataBind(Mode mode, D data) {
        // A reset, or any page while the model holds no data, replaces the model's data; later
        // pages are merged in. Example: a loadMore before any reset stores its page as the data.
        if (mode == Mode.reset || model.getData() == null) {
            model.setData(data);
        } else {
            model.mergeData(mode, data);
        }
        List<IVM> rows = new ArrayList<>();
        // A reset lists every row of the model's data; a loadMore lists only the new page's rows,
        // which are then appended.
        List<I> items = model.data2list(mode == Mode.reset ? model.getData() : data);
        if (items != null) {
            for (I item : items) {
                IVM itemVM = item2ItemVM(item);
                itemVM.buildObservableFields();
                rows.add(itemVM);
            }
        }
        if (mode == Mode.reset) {
            getOBListField().set(rows);
        } else {
            getOBListField().addAll(rows);
        }
    }

    @Override
    public boolean emptyData() {
        // Empty while there is no list field or it holds no rows.
        return getOBListField() == null || getOBListField().get().isEmpty();
    }
}
