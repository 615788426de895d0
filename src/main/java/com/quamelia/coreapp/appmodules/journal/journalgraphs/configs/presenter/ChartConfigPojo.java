package com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter;

/**
 * Display settings of one journal graph: which graph it is (its GraphsEnum index), its position in
 * the graphs list and whether it is shown.
 */
public class ChartConfigPojo {

    private final int mGraphIndex;
    private int mPosition;
    private boolean mEnable;

    public ChartConfigPojo(int graphIndex, int position, boolean enable) {
        mGraphIndex = graphIndex;
        mPosition = position;
        mEnable = enable;
    }

    public int getGraphIndex() {
        return mGraphIndex;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }
}
