// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform): the outcomes of a detection.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
