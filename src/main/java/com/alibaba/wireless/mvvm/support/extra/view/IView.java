package com.alibaba.wireless.mvvm.support.extra.view;

/**
 * The screen of a view model: told of each step of a data load.
 */
public interface IView {

    void onDataEvent(DataEvent event);

    class DataEvent {
    }

    class DataLoadingEvent extends DataEvent {
    }

    class DataSuccessEvent extends DataEvent {
    }

    class DataFinishedEvent extends DataEvent {
    }

    class DataErrorEvent extends DataEvent {
        private final String errMsg;

        public DataErrorEvent(String errMsg) {
            this.errMsg = errMsg;
        }

        public String getErrMsg() {
            return errMsg;
        }
    }

    class NoNetEvent extends DataErrorEvent {
        public NoNetEvent(String errMsg) {
            super(errMsg);
        }
    }
}
