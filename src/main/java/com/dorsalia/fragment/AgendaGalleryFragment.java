package com.dorsalia.fragment;

public class AgendaGalleryFragment extends ScrollFragment {
}
