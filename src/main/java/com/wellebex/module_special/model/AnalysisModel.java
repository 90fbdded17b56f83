/*
 * Holds a parsed vision screening result: an int status code, a status description and a list of
 * DataDTO records, each giving left and right degree and visual values plus a test time. Every
 * member is a plain field behind a getter and setter, so the object is filled one field at a time
 * and read back the same way. No method checks, converts or links any value.
 */
package com.wellebex.module_special.model;

import java.util.List;

/**
 * 视力筛查结果解析所需的JavaBean
 */
public class AnalysisModel {

    /**
     * statesCode is a primitive int, so it reads 0 when never set, and that cannot be told apart
     * from a real code of 0.
     */
    private int statesCode;
    private String statesDesc;
    /**
     * data stays null until setData is called, so a caller looping over getData must handle null
     * as well as an empty list.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public int getStatesCode() {
        return statesCode;
    }

    public void setStatesCode(int statesCode) {
        this.statesCode = statesCode;
    }

    public String getStatesDesc() {
        return statesDesc;
    }

    public void setStatesDesc(String statesDesc) {
        this.statesDesc = statesDesc;
    }

    public static class DataDTO {

        /**
         * Degree and visual values for each eye are kept as raw strings, so no numeric format or
         * range is enforced here.
         */
        private String leftDegree;
        private String leftVisual;
        private String rightDegree;
        private String rightVisual;
        private String testTime;

        public String getLeftDegree() {
            return leftDegree;
        }

        public void setLeftDegree(String leftDegree) {
            this.leftDegree = leftDegree;
        }

        public String getLeftVisual() {
            return leftVisual;
        }

        public void setLeftVisual(String leftVisual) {
            this.leftVisual = leftVisual;
        }

        public String getRightDegree() {
            return rightDegree;
        }

        public void setRightDegree(String rightDegree) {
            this.rightDegree = rightDegree;
        }

        public String getRightVisual() {
            return rightVisual;
        }

        public void setRightVisual(String rightVisual) {
            this.rightVisual = rightVisual;
        }

        public String getTestTime() {
            return testTime;
        }

        public void setTestTime(String testTime) {
            this.testTime = testTime;
        }
    }
}
