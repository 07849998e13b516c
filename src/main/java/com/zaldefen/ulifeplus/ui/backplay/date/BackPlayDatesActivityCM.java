package com.zaldefen.ulifeplus.ui.backplay.date;

public class BackPlayDatesActivityCM extends BackPlayDatesActivity {
}
