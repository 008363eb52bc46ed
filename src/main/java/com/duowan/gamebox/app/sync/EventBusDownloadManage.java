/*
 * Plain holder for download events passed between components. It carries an event code with an
 * arbitrary payload object, plus a download id, file name, maximum size and progress, which
 * senders fill through setters.
 */
package com.duowan.gamebox.app.sync;

public class  EventBusDownloadManage{
    private long downloadID;
    private String fileName;
    private int maxSize;
    private int progressSize;
    private int event;
    private Object object;

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }
    /**
     * Sets only the event code and payload. The download id, sizes and file name keep their
     * defaults of 0 or null until they are set.
     */
    public EventBusDownloadManage(int event,Object object){
        this.event=event;
        this.object=object;
    }
    public EventBusDownloadManage(){}

    public long getDownloadID() {
        return downloadID;
    }

    public void setDownloadID(long downloadID) {
        this.downloadID = downloadID;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getProgressSize() {
        return progressSize;
    }

    public void setProgressSize(int progressSize) {
        this.progressSize = progressSize;
    }
}
