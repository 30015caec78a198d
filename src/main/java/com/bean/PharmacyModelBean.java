/*
 * Holds one drug template: the doctor and hospital ids, the template image and name, an int
 * default flag, and three PharmacyBean lists. It is Parcelable, so it can travel inside an Intent
 * or Bundle. Android rebuilds it through CREATOR, which calls the Parcel constructor. That
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:模板家一级对象
 */

public class PharmacyModelBean extends Entity implements Parcelable {

    /**
     * Builds a template that has no id yet. The drug list goes into insertUserUseDrugInfoBos, and
     * id stays null.
     */
    public PharmacyModelBean(String doctorUserId, String hospitalId, List<PharmacyBean> insertUserUseDrugInfoBos, int orderIndex, String templateImg, String userTemplateName) {
        this.doctorUserId = doctorUserId;
        this.hospitalId = hospitalId;
        this.insertUserUseDrugInfoBos = insertUserUseDrugInfoBos;
        this.templateImg = templateImg;
        this.userTemplateName = userTemplateName;
    }

    /**
     * Builds a template that already has an id. Here the drug list goes into userUseDrugInfoBos
     * instead, so the constructor chosen decides which getter returns the list.
     */
    public PharmacyModelBean(String id, String doctorUserId, String hospitalId, List<PharmacyBean> userUseDrugInfoBos, int orderIndex, String templateImg, String userTemplateName) {
        this.id = id;
        this.doctorUserId = doctorUserId;
        this.hospitalId = hospitalId;
        this.userUseDrugInfoBos = userUseDrugInfoBos;
        this.templateImg = templateImg;
        this.userTemplateName = userTemplateName;
    }

    /**
     * Android calls createFromParcel when unparceling, and it delegates to the Parcel constructor
     * at the end of the class.
     */
    public static final Creator<PharmacyModelBean> CREATOR = new Creator<PharmacyModelBean>() {
        @Override
        public PharmacyModelBean createFromParcel(Parcel source) {
            return new PharmacyModelBean(source);
        }

        @Override
        public PharmacyModelBean[] newArray(int size) {
            return new PharmacyModelBean[size];
        }
    };

    public static Creator<PharmacyModelBean> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }


    private String doctorUserId;
    private String hospitalId;
    private String id;
    private String templateImg;
    private String userTemplateName;
    private List<PharmacyBean> medDefaultUseDrugListVos;//常用模板list
    private List<PharmacyBean> insertUserUseDrugInfoBos;//创建模板list参数
    private List<PharmacyBean> userUseDrugInfoBos;//模板list
    private int whetherDefault;//是否默认  0不是默认. 1默认

    public String getDoctorUserId() {
        return doctorUserId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getId() {
        return id;
    }

    public List<PharmacyBean> getInsertUserUseDrugInfoBos() {
        return insertUserUseDrugInfoBos;
    }

    public List<PharmacyBean> getMedDefaultUseDrugListVos() {
        return medDefaultUseDrugListVos;
    }

    public String getTemplateImg() {
        return templateImg;
    }

    public String getUserTemplateName() {
        return userTemplateName;
    }

    public List<PharmacyBean> getUserUseDrugInfoBos() {
        return userUseDrugInfoBos;
    }

    public int getWhetherDefault() {
        return whetherDefault;
    }

    public void setDoctorUserId(String doctorUserId) {
        this.doctorUserId = doctorUserId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The list setters take ArrayList, while the fields, getters and constructors use List.
     */
    public void setInsertUserUseDrugInfoBos(ArrayList<PharmacyBean> insertUserUseDrugInfoBos) {
        this.insertUserUseDrugInfoBos = insertUserUseDrugInfoBos;
    }

    public void setMedDefaultUseDrugListVos(ArrayList<PharmacyBean> medDefaultUseDrugListVos) {
        this.medDefaultUseDrugListVos = medDefaultUseDrugListVos;
    }

    public void setTemplateImg(String templateImg) {
        this.templateImg = templateImg;
    }

    public void setUserTemplateName(String userTemplateName) {
        this.userTemplateName = userTemplateName;
    }

    public void setUserUseDrugInfoBos(ArrayList<PharmacyBean> userUseDrugInfoBos) {
        this.userUseDrugInfoBos = userUseDrugInfoBos;
    }

    public void setWhetherDefault(int whetherDefault) {
        this.whetherDefault = whetherDefault;
    }

    /**
     * Writes id, doctorUserId and hospitalId, then the three lists, then templateImg and
     * userTemplateName. The Parcel constructor reads them back in this same order, so adding or
     * reordering a field means changing both methods together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.doctorUserId);
        dest.writeString(this.hospitalId);
        // writeTypedList records a null list as a marker, and createTypedArrayList turns that
        // marker back into null. A list that was null before parceling is therefore null
        // afterwards too.
        dest.writeTypedList(this.insertUserUseDrugInfoBos);
        dest.writeTypedList(this.medDefaultUseDrugListVos);
        dest.writeTypedList(this.userUseDrugInfoBos);
        dest.writeString(this.templateImg);
        dest.writeString(this.userTemplateName);
    }

    /**
     * Leaves every field null or 0, for code that fills the object through setters.
     */
    public PharmacyModelBean() {
    }

    public PharmacyModelBean(Parcel in) {
        this.id = in.readString();
        this.doctorUserId = in.readString();
        this.hospitalId = in.readString();
        // Each list is rebuilt as a new ArrayList through PharmacyBean.CREATOR, so PharmacyBean
        // must be Parcelable and expose a matching CREATOR.
        this.insertUserUseDrugInfoBos = in.createTypedArrayList(PharmacyBean.CREATOR);
        this.medDefaultUseDrugListVos = in.createTypedArrayList(PharmacyBean.CREATOR);
        this.userUseDrugInfoBos = in.createTypedArrayList(PharmacyBean.CREATOR);
        this.templateImg = in.readString();
        this.userTemplateName = in.readString();
    }
}
