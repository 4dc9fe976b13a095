/*
 * Raw version-check reply: a code string and a nested DataBean holding version name, numeric
 * version code, force flag, notes and URL.
 */
package com.meltenex.pkdg.bean.result.me;

/**
 * 版本检查的原始返回（XUpdate 解析）
 */
public class UpdateNewVersionBean {

    //200:成功
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Static, so instances need no enclosing UpdateNewVersionBean.
     */
    public static class DataBean {

        private String version;
        //2:强制更新
        private String is_force;
        /**
         * The only numeric field here; a missing value reads as 0 rather than null.
         */
        private int version_code;
        //更新说明
        private String explain;
        private String url;

        public String getVersion() {
            return version;
        }

        public String getIs_force() {
            return is_force;
        }

        public int getVersion_code() {
            return version_code;
        }

        public String getExplain() {
            return explain;
        }

        public String getUrl() {
            return url;
        }
    }
}
