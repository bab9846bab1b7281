package com.fenmenix.noorspace.bustracking.utils;

public class PhotoGlideApp extends b.a.a.d.a_2 {
}
