/*
 * Holds one exam record as seventeen String fields, each with a plain getter and setter. Three
 * observations, hand, oral and red_eye, each have a companion _image field, while nail, cheeks,
 * spirit, tosse, trauma and other do not. No method validates, converts or derives any value, so
 * every reading is text exactly as set, or null.
 */
package com.meltenex.pkdg.bean.result.baby_exam;

public class BabyExamDataBean {

    private String exam_type;
    /**
     * temperature is text, not a number; its status lives in temperature_type, and nothing here
     * derives one from the other.
     */
    private String temperature;    //体温
    private String temperature_type;   //体温状态
    private String hand;
    private String hand_image;
    private String oral;
    private String oral_image;
    private String red_eye;  //红眼
    private String red_eye_image;
    private String nail;     //异常指甲
    private String cheeks;   //两颊
    private String spirit;   //精神
    private String tosse;    //大便
    private String trauma;  //外伤
    private String other;    //其他
    /**
     * Both time fields are unparsed Strings, and no format is enforced.
     */
    private String morning_time;//上午时间
    private String join_time;   //参加时间


    /**
     * BabyExamBean holds two instances of this class, one in its morning field and one in noon.
     * exam_type is set independently, and nothing checks that it matches the slot holding the
     * record.
     */
    public String getExam_type() {
        return exam_type;
    }

    public void setExam_type(String exam_type) {
        this.exam_type = exam_type;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperature_type() {
        return temperature_type;
    }

    public void setTemperature_type(String temperature_type) {
        this.temperature_type = temperature_type;
    }

    public String getHand() {
        return hand;
    }

    public void setHand(String hand) {
        this.hand = hand;
    }

    /**
     * The _image getters return the stored String or null. An observation and its image are set
     * separately, so either can be present without the other.
     */
    public String getHand_image() {
        return hand_image;
    }

    public void setHand_image(String hand_image) {
        this.hand_image = hand_image;
    }

    public String getOral() {
        return oral;
    }

    public void setOral(String oral) {
        this.oral = oral;
    }

    public String getOral_image() {
        return oral_image;
    }

    public void setOral_image(String oral_image) {
        this.oral_image = oral_image;
    }

    public String getRed_eye() {
        return red_eye;
    }

    public void setRed_eye(String red_eye) {
        this.red_eye = red_eye;
    }

    public String getRed_eye_image() {
        return red_eye_image;
    }

    public void setRed_eye_image(String red_eye_image) {
        this.red_eye_image = red_eye_image;
    }

    public String getNail() {
        return nail;
    }

    public void setNail(String nail) {
        this.nail = nail;
    }

    public String getCheeks() {
        return cheeks;
    }

    public void setCheeks(String cheeks) {
        this.cheeks = cheeks;
    }

    public String getSpirit() {
        return spirit;
    }

    public void setSpirit(String spirit) {
        this.spirit = spirit;
    }

    public String getTosse() {
        return tosse;
    }

    public void setTosse(String tosse) {
        this.tosse = tosse;
    }

    public String getTrauma() {
        return trauma;
    }

    public void setTrauma(String trauma) {
        this.trauma = trauma;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getMorning_time() {
        return morning_time;
    }

    public void setMorning_time(String morning_time) {
        this.morning_time = morning_time;
    }

    public String getJoin_time() {
        return join_time;
    }

    public void setJoin_time(String join_time) {
        this.join_time = join_time;
    }
}
