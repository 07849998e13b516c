package com.zaldefen.ulifeplus.ui.FaceRecognition;

public class FaceCombineActivityCM extends FaceCombineActivity {
}
