package com.dorsalia.fragment;

public class AgendaSessionFragment extends ScrollFragment {
}
