/*
 * Record of private fields, each reached through a getter/setter pair, with a toString that prints
 * all of them. Numeric fields are primitives, so they read 0 until set. The string fields and
 * operatorId read null until set.
 */
package com.welvino.smarthome.bean;

    public class LogBean {

        private int id;
        private String subId;
        private String din;
        private String opMsg;
        /**
         * Declared as Object, so getOperatorId returns whatever was stored, null included, and
         * callers must check its type before casting.
         */
        private Object operatorId;
        private long opTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSubId() {
            return subId;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }

        public String getDin() {
            return din;
        }

        public void setDin(String din) {
            this.din = din;
        }

        public String getOpMsg() {
            return opMsg;
        }

        public void setOpMsg(String opMsg) {
            this.opMsg = opMsg;
        }

        public Object getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(Object operatorId) {
            this.operatorId = operatorId;
        }

        public long getOpTime() {
            return opTime;
        }

        public void setOpTime(long opTime) {
            this.opTime = opTime;
        }

        @Override
        public String toString() {
            // String fields are printed inside quotes, while numbers and operatorId are not. For
            // example, a null subId prints as subId='null' and an unset opTime prints as opTime=0.
            return "LogBean{" +
                    "id=" + id +
                    ", subId='" + subId + '\'' +
                    ", din='" + din + '\'' +
                    ", opMsg='" + opMsg + '\'' +
                    ", operatorId=" + operatorId +
                    ", opTime=" + opTime +
                    '}';
        }
    }
