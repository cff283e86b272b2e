/*
 * Scene record for list screens: identifiers, name, type and status, then nested lists of
 * condition devices, task devices and task scenes, plus single condition-type, condition-time and
 * schedule objects. The outer class and four nested types implement the adapter library's
 * MultiItemEntity, each returning a fixed view type (scene 2, condition info 3, task device 4,
 * task scene 5, schedule 2), so a multi-type list can pick a layout per row. Every nested type is
 * Serializable, so the whole tree can pass through Java serialization as one object. The
 * task-device branch overrides toString, which recurses through its endpoint and task lists.
 */
package com.welvino.smarthome.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class SceneListBean implements MultiItemEntity, Serializable {

    /**
     * Type 2 marks the scene row itself; SceneScheduleBean returns the same value, so an adapter
     * keyed only on type treats both alike.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    /**
     * Ids are boxed Long, so a missing key leaves them null, and unboxing such a field throws
     * NullPointerException.
     */
    public Long sceneId;
    public Long homeId;
    public Long deviceId;
    public Long endpoint;
    public Long creatorId;
    public String sceneName;
    public String sceneType;
    public String iconPath;

    public String taskId;
    public String sceneStatus;
    public String displayStatus;

    /**
     * Any of these lists stays null when absent; check before iterating.
     */
    public List<SceneTaskDeavicesBean> sceneTaskDeavices;
    public List<SceneConditionInfosBean> sceneConditionInfos;
    public List<SceneTaskSecensBean> sceneTaskSecens;

    /**
     * Single nested objects rather than lists: one condition type, one time window and one
     * schedule per scene.
     */
    public SceneConditionTypeBean sceneConditionType;
    public SceneConditionTimeBean sceneConditionTime;
    public SceneScheduleBean sceneSchedule;

    public static class SceneConditionTypeBean implements Serializable {

        /**
         * choose is a primitive int, so it reads 0 when not set.
         */
        public int choose;
        public String sceneId;
        public String sceneConditionTypeId;

    }

    /**
     * Start and end times and favWeekday are raw strings; no parsing or range check happens here.
     */
    public static class SceneConditionTimeBean implements Serializable {

        public String sceneConditionTimeId;
        public String sceneId;
        public String startTime;
        public String endTime;
        public String favWeekday;
    }

    public static class SceneConditionInfosBean implements MultiItemEntity, Serializable {

        /**
         * Type 3 sets condition-device rows apart from task rows, which use 4 and 5.
         */
        @Override
        public int getItemType() {
            return 3;
        }

        public Long sceneId;
        public Long deviceId;
        public String deviceNick;
        public String deviceType;
        public String iconPath;
        public List<ConditionEndpointsBean> conditionEndpoints;

        /**
         * Groups the conditions that apply to one endpoint of the condition device.
         */
        public static class ConditionEndpointsBean implements Serializable {

            public String endpoint;
            public List<SceneConditionsBean> sceneConditions;

            public static class SceneConditionsBean implements Serializable {

                public String dataType;
                public String property;
                public String operator;
                public String value;
                public Long sceneConditionId;

                /**
                 * Boxed Boolean, null until set; a test such as if (choose) throws
                 * NullPointerException on null.
                 */
                public Boolean choose;
            }
        }
    }

    public static class SceneTaskDeavicesBean implements MultiItemEntity, Serializable {
        /**
         * Prints every field; taskEndpoints goes through List.toString, which calls
         * TaskEndpointsBean.toString on each element, so one endpoint with one task yields
         * taskEndpoints=[TaskEndpointsBean{... sceneTasks=[SceneTasksBean{...}]}].
         */
        @Override
        public String toString() {
            return "SceneTaskDeavicesBean{" +
                    "taskTargeId=" + taskTargeId +
                    ", sceneId=" + sceneId +
                    ", deviceType='" + deviceType + '\'' +
                    ", deviceNick='" + deviceNick + '\'' +
                    ", iconPath='" + iconPath + '\'' +
                    ", taskType='" + taskType + '\'' +
                    ", value='" + value + '\'' +
                    ", property='" + property + '\'' +
                    ", taskId=" + taskId +
                    ", operationName='" + operationName + '\'' +
                    ", virtualHomeDeviceId=" + virtualHomeDeviceId +
                    ", taskEndpoints=" + taskEndpoints +
                    '}';
        }

        public Long taskTargeId;
        public Long sceneId;
        public String deviceType;
        public String deviceNick;
        public String iconPath;
        public String taskType;
        public String property;
        public String value;
        public Long taskId;
        public String operationName;
        public Long virtualHomeDeviceId;

        public List<TaskEndpointsBean> taskEndpoints;

        /**
         * Type 4 marks a device task row.
         */
        @Override
        public int getItemType() {
            return 4;
        }

        /**
         * One endpoint of a task device, with its display names and the tasks for it.
         */
        public static class TaskEndpointsBean implements Serializable {
            @Override
            public String toString() {
                return "TaskEndpointsBean{" +
                        "endpoint='" + endpoint + '\'' +
                        ", endpointName='" + endpointName + '\'' +
                        ", operationName='" + operationName + '\'' +
                        ", taskId='" + taskId + '\'' +
                        ", sceneTasks=" + sceneTasks +
                        '}';
            }

            public String endpoint;
            public String endpointName;
            public String operationName;
            /**
             * Private with no accessor shown, unlike the fields beside it; toString still prints
             * it in quotes.
             */
            private String taskId;
            public List<SceneTasksBean> sceneTasks;

            public static class SceneTasksBean implements Serializable {

                public Long taskId;
                public String property;
                public String value;
                /**
                 * Primitive int defaulting to 0; nothing here orders sceneTasks by it.
                 */
                public int sort;
                public Long virtualHomeDeviceId;
                public String operationName;

                /**
                 * String fields are quoted and numbers printed bare, so a null value shows as
                 * value='null' while a null taskId shows as taskId=null.
                 */
                @Override
                public String toString() {
                    return "SceneTasksBean{" +
                            "taskId=" + taskId +
                            ", property='" + property + '\'' +
                            ", value='" + value + '\'' +
                            ", sort=" + sort +
                            ", virtualHomeDeviceId=" + virtualHomeDeviceId +
                            ", operationName='" + operationName + '\'' +
                            '}';
                }
            }
        }
    }

    public static class SceneTaskSecensBean implements MultiItemEntity, Serializable {

        /**
         * Type 5 marks rows taken from sceneTaskSecens.
         */
        @Override
        public int getItemType() {
            return 5;
        }

        public Long taskTargeId;
        public String property;
        public String value;

        public Long sceneId;

        public String deviceType;

        public String deviceNick;

        public String iconPath;

        public String taskType;

        public Long taskId;

    }

    /**
     * scheRepeat is a boxed Integer and may be null; the operation time and weekdays are raw
     * strings.
     */
    public static class SceneScheduleBean implements MultiItemEntity, Serializable {

        public Long scheduleId;
        public Long sceneId;
        public String scheOpTime;
        public String scheFavWeekday;
        public Integer scheRepeat;

        @Override
        public int getItemType() {
            return 2;
        }
    }
}
