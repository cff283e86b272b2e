/*
 * Holds a scene's info with its open-task entries, plus a separate list of home device endpoints.
 * The two entry types extend BaseBean, inheriting whatever it defines, and each carries string
 * ids, names, icon and endpoint. Every nested type implements Serializable so the graph can be
 * serialized together.
 */
package com.welvino.smarthome.bean;

import com.welvino.smarthome.selection.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SceneSwitchDeviceBean implements Serializable {

    public SceneInfoBean sceneInfo;
    public List<HomeDeviceEndpointsBean> homeDeviceEndpoints;

    public static class SceneInfoBean implements Serializable {

        public String homeId;
        public String deviceId;
        public String iconPath;
        public String sceneName;
        public String sceneStatus;
        public String sceneType;
        public String sceneId;
        /**
         * creatorId is the only boxed Long here; the other ids are strings.
         */
        public Long creatorId;
        public String status;
        public List<SceneOpenTaskInfosBean> sceneOpenTaskInfos;

        public static class SceneOpenTaskInfosBean extends BaseBean implements Serializable {

            public String deviceType;
            public String deviceNick;
            public String endpoint;
            public String sceneDeviceId;
            public String taskId;
            public String sceneId;
            public String taskTargeId;
            public String sceneEndpoint;
            public String iconPath;
            public String taskType;
            /**
             * Pairs a function identifier with its string value for this task.
             */
            public ProductFunctionsBean productFunction;

            public static class ProductFunctionsBean implements Serializable {

                public String identifier;
                public String value;
            }

        }
    }

    public static class HomeDeviceEndpointsBean extends BaseBean implements Serializable {

        public String type;
        public String deviceNick;
        public String iconPath;
        public String homeDeviceId;
        public String endpoint;
    }
}
