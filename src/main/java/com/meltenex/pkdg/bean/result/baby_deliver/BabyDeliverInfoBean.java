/*
 * Holds the same seven fields as BabyDeliverBean plus image_url and refuse, as nine Strings in a
 * different declaration order. Neither class extends the other, so a field added to one must be
 * added to the other by hand.
 */
package com.meltenex.pkdg.bean.result.baby_deliver;

public class BabyDeliverInfoBean {

    private String id;
    private String title;
    private String image_url;
    private String deliver_status;
    private String deliver_status_name;
    /**
     * refuse is stored independently of deliver_status; no code here ties its presence to any
     * status value.
     */
    private String refuse;
    private String created_at;
    private String employee_name;
    private String photo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getDeliver_status() {
        return deliver_status;
    }

    public void setDeliver_status(String deliver_status) {
        this.deliver_status = deliver_status;
    }

    public String getRefuse() {
        return refuse;
    }

    public void setRefuse(String refuse) {
        this.refuse = refuse;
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

    /**
     * The accessors for deliver_status_name sit at the end while the field is declared fifth;
     * declaration order has no effect on behaviour.
     */
    public String getDeliver_status_name() {
        return deliver_status_name;
    }

    public void setDeliver_status_name(String deliver_status_name) {
        this.deliver_status_name = deliver_status_name;
    }
}
