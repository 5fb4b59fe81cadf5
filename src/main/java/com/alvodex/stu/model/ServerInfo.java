package com.alvodex.stu.model;

public class ServerInfo {
    private String serverName;
    private String serverHost;
    private String serverDBName;
    private String serverPayurl;
    private String serverApiurl;
    private String serverCardIndexUrl;
    private String serverRecommendUrl;
    private String serverOnline;
    private String serverOperation;
    private String serverVoiceEngine;
    private String serverOcrUrl;
    private String deterToReviewOSSUrl;
    private String deterToReviewOSSBucket;

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerHost() {
        return serverHost;
    }

    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    public String getServerDBName() {
        return serverDBName;
    }

    public void setServerDBName(String serverDBName) {
        this.serverDBName = serverDBName;
    }

    public String getServerPayurl() {
        return serverPayurl;
    }

    public void setServerPayurl(String serverPayurl) {
        this.serverPayurl = serverPayurl;
    }

    public String getServerApiurl() {
        return serverApiurl;
    }

    public void setServerApiurl(String serverApiurl) {
        this.serverApiurl = serverApiurl;
    }

    public String getServerCardIndexUrl() {
        return serverCardIndexUrl;
    }

    public void setServerCardIndexUrl(String serverCardIndexUrl) {
        this.serverCardIndexUrl = serverCardIndexUrl;
    }

    public String getServerRecommendUrl() {
        return serverRecommendUrl;
    }

    public void setServerRecommendUrl(String serverRecommendUrl) {
        this.serverRecommendUrl = serverRecommendUrl;
    }

    public String getServerOnline() {
        return serverOnline;
    }

    public void setServerOnline(String serverOnline) {
        this.serverOnline = serverOnline;
    }

    public String getServerOperation() {
        return serverOperation;
    }

    public void setServerOperation(String serverOperation) {
        this.serverOperation = serverOperation;
    }

    public String getServerVoiceEngine() {
        return serverVoiceEngine;
    }

    public void setServerVoiceEngine(String serverVoiceEngine) {
        this.serverVoiceEngine = serverVoiceEngine;
    }

    public String getServerOcrUrl() {
        return serverOcrUrl;
    }

    public void setServerOcrUrl(String serverOcrUrl) {
        this.serverOcrUrl = serverOcrUrl;
    }

    public String getDeterToReviewOSSUrl() {
        return deterToReviewOSSUrl;
    }

    public void setDeterToReviewOSSUrl(String deterToReviewOSSUrl) {
        this.deterToReviewOSSUrl = deterToReviewOSSUrl;
    }

    public String getDeterToReviewOSSBucket() {
        return deterToReviewOSSBucket;
    }

    public void setDeterToReviewOSSBucket(String deterToReviewOSSBucket) {
        this.deterToReviewOSSBucket = deterToReviewOSSBucket;
    }
}
