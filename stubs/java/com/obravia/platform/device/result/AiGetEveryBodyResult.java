// Stand-in for the camera SDK's reply listing the faces the camera recognised.
package com.obravia.platform.device.result;

import java.util.List;

public class AiGetEveryBodyResult extends DevResult {
    public List<AiBody> aiBody;

    public static class AiBody {
        public int FaceID;
        public String CurUrl;
        public String ModeUrl;
        public String Name;
        public String Relation;
        public int Age;
        public int Sex;
        public int IsBack;
        public int Frequency;
        public String LastTime;
    }
}
