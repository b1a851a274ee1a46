/*
 * Declares a single write operation for ModPriceLog records.
 */
package com.th.demo.mapping.finance;

import com.th.demo.model.finance.ModPriceLog;

public interface ModPriceLogMapper {
    //把数据库中旧的全写日志
    int writeLog(ModPriceLog record);

}
