/*
 * Groups hospitals by province. provinceName labels one group, and hospitalListVos lists its
 * HospitalDistance entries. Each entry holds an id, name, icon URL, page URL and a location
 * string. Both levels are plain holders that perform no checks or conversions.
 */
package com.bean.user;

import com.bean.Entity;

import java.util.List;

public class HospitalBean extends Entity {
    private String provinceName;
    /**
     * The list is kept by reference, so getHospitalListVos returns the same object that was passed
     * to setHospitalListVos.
     */
    private List<HospitalDistance> hospitalListVos;

    public List<HospitalDistance> getHospitalListVos() {
        return hospitalListVos;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setHospitalListVos(List<HospitalDistance> hospitalListVos) {
        this.hospitalListVos = hospitalListVos;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public static class HospitalDistance {
        private String hospitalIconUrl;
        private String hospitalName;
        private String id;
        /**
         * location is kept as a String, and nothing in this class computes a distance or any other
         * value from it.
         */
        private String location;
        private String hospitalUrl;

        public String getHospitalIconUrl() {
            return hospitalIconUrl;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getHospitalUrl() {
            return hospitalUrl;
        }

        public String getId() {
            return id;
        }

        public String getLocation() {
            return location;
        }

        public void setHospitalIconUrl(String hospitalIconUrl) {
            this.hospitalIconUrl = hospitalIconUrl;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setHospitalUrl(String hospitalUrl) {
            this.hospitalUrl = hospitalUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
