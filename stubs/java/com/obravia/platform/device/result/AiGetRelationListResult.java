// Stand-in for the camera SDK's reply listing the face relations the camera knows.
package com.obravia.platform.device.result;

import java.util.List;

public class AiGetRelationListResult extends DevResult {
    public List<String> Relations;
}
