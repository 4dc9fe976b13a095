/*
 * Flat holder of seven String values for one deliver entry: id, title, status code with its
 * display name, creation time, employee name and photo. Every getter returns the stored value,
 * which is null when unset.
 */
package com.meltenex.pkdg.bean.result.baby_deliver;

public class BabyDeliverBean {

    private String title;
    private String id;
    /**
     * deliver_status and deliver_status_name are set separately, and nothing here keeps the code
     * and its name consistent.
     */
    private String deliver_status;
    /**
     * created_at is kept as a String; no date parsing or format check happens in this class.
     */
    private String created_at;
    private String employee_name;
    private String photo;
    private String deliver_status_name;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeliver_status() {
        return deliver_status;
    }

    public void setDeliver_status(String deliver_status) {
        this.deliver_status = deliver_status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getDeliver_status_name() {
        return deliver_status_name;
    }

    public void setDeliver_status_name(String deliver_status_name) {
        this.deliver_status_name = deliver_status_name;
    }
}
