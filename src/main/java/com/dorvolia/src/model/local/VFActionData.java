/*
 * Mutable holder that carries one value of each of five action kinds. Every field starts null and
 * stays null until its setter is called, so readers check each getter before using it.
 */
package com.dorvolia.src.model.local;

public class VFActionData {

    private VFAuthPromptType authPromptType;
    private VFNewCommentAction newCommentAction;
    private VFNotificationPresentationAction notificationPresentationAction;
    private VFOpenProfileAction openProfileAction;
    private VFTrendingPressedAction trendingPressedAction;

    ///
    /// Getters
    ///

    public VFAuthPromptType getAuthPromptType(){
        return authPromptType;
    }

    public VFNewCommentAction getNewCommentAction(){
        return newCommentAction;
    }

    public VFNotificationPresentationAction getNotificationPresentationAction(){
        return notificationPresentationAction;
    }

    public VFOpenProfileAction getOpenProfileAction(){
        return openProfileAction;
    }

    public VFTrendingPressedAction getTrendingPressedAction(){
        return trendingPressedAction;
    }

    ///
    /// Setters
    ///

    public void setAuthPromptType(VFAuthPromptType authType) {
        // The parameter is named authType but is stored as the prompt type.
        authPromptType = authType;
    }

    public void setNewCommentAction(VFNewCommentAction newCommentAction){
        this.newCommentAction = newCommentAction;
    }

    public void setNotificationPresentationAction(VFNotificationPresentationAction notificationPresentationAction){
        this.notificationPresentationAction = notificationPresentationAction;
    }

    public void setOpenProfileAction(VFOpenProfileAction openProfileAction){
        this.openProfileAction = openProfileAction;
    }

    public void setTrendingPressedAction(VFTrendingPressedAction trendingPressedAction){
        this.trendingPressedAction = trendingPressedAction;
    }
}
