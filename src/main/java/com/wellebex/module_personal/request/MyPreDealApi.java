/*
 * Queries trade records for goods bought into the account, filtered by login account, trading
 * account, month and trade status, with paging. Keys keep their mixed case, so PageNo and PageSize
 * are sent with capital letters exactly as annotated.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

/**
 *
 * 交易记录（已买入到账户）
 */
public class MyPreDealApi implements IRequestApi {

    /**
     * The PageNo and PageSize parameters start with capitals to match their fields. Every value is
     * a string and none is checked.
     */
    public MyPreDealApi(String paid_account,String tradeAccount,String activityName,String tradeStatus,String PageNo,String PageSize){
        this.paid_account = paid_account;
        this.tradeAccount = tradeAccount;
        this.activityName = activityName;
        this.tradeStatus = tradeStatus;
        this.PageNo = PageNo;
        this.PageSize = PageSize;
    }

    @HttpRename("paid_account")
    String paid_account;  //登录账号

    @HttpRename("tradeAccount")
    String tradeAccount;  //交易账号 资金账号

    @HttpRename("activityName")
    String activityName;  //查询时间年月  020301月

    @HttpRename("tradeStatus")
    String tradeStatus;   //交易状态 空为所有 0待交易 1挂牌 2买入 3排队 4摇号 5中签 6专户成功 7添加待售 

    @HttpRename("PageNo")
    String PageNo; // 当前页数

    @HttpRename("PageSize")
    String PageSize; // 分页最大数


    @Override
    public String getApi() {
        return "319225.htm";
    }
}
