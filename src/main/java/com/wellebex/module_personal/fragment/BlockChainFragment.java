/*
 * Fragment with no logic of its own; it only returns the layout id that BaseFg asks for through
 * getLayoutId.
 */
package com.wellebex.module_personal.fragment;

import com.wellebex.module_personal.R;
import com.sollavel.lexueka.base.base_fg.BaseFg;

/**
 * 区块链金服
 */


public class BlockChainFragment extends BaseFg {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blockchain;
    }


}
