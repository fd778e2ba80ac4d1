/*
 * ViewModel holding the current report as observable LiveData. setReportData uses setValue, so it
 * must be called on the main thread, and observers receive the latest report.
 */
package com.h24.news;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.h24.common.bean.ReportBean;

public class MainReportViewModel extends ViewModel {

    private MutableLiveData<ReportBean> reportData;

    public MainReportViewModel() {
        reportData = new MutableLiveData<>();
    }

    public void setReportData(ReportBean reportData) {
        this.reportData.setValue(reportData);
    }

    public MutableLiveData<ReportBean> getReportData() {
        return reportData;
    }

}
