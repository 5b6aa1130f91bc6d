/*
 * Carries one announcement or shift-history row as plain strings, with no parsing, defaults or
 * checks. Every field is public, so callers mix accessors with direct writes: the home screen's
 * readHistory sets date through setDate but writes shiftId, shiftStart, checkInTime and
 * checkInStatus straight to the fields, and the history rows read them back the same mixed way. A
 * field that no caller sets stays null.
 */
package app.announcement.model;

/**
 * Holds one announcement as the strings read from the history response. Status is compared
 * elsewhere against the exact values "Read" and "Unread". The image and video fields use an empty
 * string to mean none.
 */
public class NotificationItem {

    /**
     * The history reader fills neither of these, so on history rows both stay null.
     */
    public String notificationId,title;
    /**
     * Rows built by readHistory leave both of these null, so code that checks only for the empty
     * string would not see them as empty.
     */
    public String imageUrl,videoLink;
    public String description;
    /**
     * date is the only history value stored through a setter. status is compared as text, so a
     * differently cased value such as "read" matches neither expected value.
     */
    public String date,status;
    /**
     * These four have no accessors; readHistory writes them from shift_id, check_in_status,
     * shift_start and check_in_time, and the history rows read them directly.
     */
    public String checkInStatus, shiftStart, shiftId, checkInTime;


    /**
     * Returns the server's date text unchanged; the history rows show it after a "Date : " label.
     */
    public String getDate() {
        return date;
    }
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * readHistory does not fill postedBy, so this returns null for history rows.
     */
    public String getPostedBy() {
        return postedBy;
    }
    public void setPostedBy(String postedBy) {
        this.postedBy = postedBy;
    }



    /**
     * Declared after its accessors, but this is an ordinary field like the ones above.
     */
    public String postedBy;
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }

    public String getNotificationId() {
        return notificationId;
    }
    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getVideoLink() {
        return videoLink;
    }
    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    // region slots

    public String slotA;
    /**
     * The slot fields from here on have setters but no getters. The announcement screen neither
     * sets nor reads them.
     */
    public void setSlotA(String b) {
        this.slotA = b;
    }


    /**
     * The slot letters are neither consecutive nor in order: C, M and N have no field, and F, L,
     * K, U and others are declared out of sequence.
     */
    public String slotB;
    public void setSlotB(String b) {
        this.slotB = b;
    }

    public String slotD;
    public void setSlotD(String slotD) {
        this.slotD = slotD;
    }

    public String slotE;
    public void setSlotE(String slotE) {
        this.slotE = slotE;
    }

    public String slotG;
    public void setSlotG(String slotG) {
        this.slotG = slotG;
    }

    public String slotH;
    public void setSlotH(String slotH) {
        this.slotH = slotH;
    }

    public String slotI;
    public void setSlotI(String slotI) {
        this.slotI = slotI;
    }

    public String slotJ;
    public void setSlotJ(String slotJ) {
        this.slotJ = slotJ;
    }

    public String slotF;
    public void setSlotF(String slotF) {
        this.slotF = slotF;
    }

    public String slotL;
    public void setSlotL(String slotL) {
        this.slotL = slotL;
    }

    public String slotK;
    public void setSlotK(String slotK) {
        this.slotK = slotK;
    }

    public String slotU;
    public void setSlotU(String slotU) {
        this.slotU = slotU;
    }

    public String slotP;
    public void setSlotP(String slotP) {
        this.slotP = slotP;
    }

    public String slotO;
    public void setSlotO(String slotO) {
        this.slotO = slotO;
    }

    public String slotQ;
    public void setSlotQ(String slotQ) {
        this.slotQ = slotQ;
    }

    public String slotR;
    public void setSlotR(String slotR) {
        this.slotR = slotR;
    }

    public String slotS;
    public void setSlotS(String slotS) { this.slotS = slotS; }

    public String slotT;
    public void setSlotT(String slotT) { this.slotT = slotT; }

    public String slotV;
    public void setSlotV(String slotV) {
        this.slotV = slotV;
    }

    public String slotW;
    public void setSlotW(String slotW) { this.slotW = slotW; }


}
