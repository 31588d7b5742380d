package com.renvarex.ypzz.Personal_center.adapter;

/** Field type kept by Medical_history; the labels are shown by LabelsView. */
public class Guomin_shiAdapter {
}
