/*
 * Queries, reconciles, reprices, cancels and redates outbound records. The two query methods split
 * comma-separated plate and order numbers the same way and pass both the raw strings and the lists
 * to OutRecordMapper. saveVerifyAcc writes one VerifyAccount row per record, links each record to
 * it and charges a single deduction to the smallest-value record. savePriceMod logs each price
 * change before updating it. deleteRecord rolls back the whole batch if any record still has
 * linked store rows.
 */
package com.th.demo.service.impl.ware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.finance.ModPriceLogMapper;
import com.th.demo.mapping.finance.VerifyAccountMapper;
import com.th.demo.mapping.ware.OutRecordMapper;
import com.th.demo.mapping.ware.StoreMapper;
import com.th.demo.model.finance.ModPriceLog;
import com.th.demo.model.finance.VerifyAccount;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.ware.OutRecord;
import com.th.demo.model.ware.TotalRecord;
import com.th.demo.service.ware.OutRecordService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 *  
 * @ClassName: OutRecordServiceImpl  
 * @Description: 出库记录   
 */
@Service("OutRecordService")
public class OutRecordServiceImpl implements OutRecordService {

	@Autowired
	public OutRecordMapper outRecordMapper;
	@Autowired
	public VerifyAccountMapper verifyAccountMapper;
	@Autowired
	public ModPriceLogMapper modPriceLogMapper;
	@Autowired
	public StoreMapper storeMapper;

	@Override
	public String query(int page, int rows, String wareName, String stackName, String model, String materialName,
			String standard, String customerName, String plateNo, Date fromDate, Date toDate, String userId,
			String belongId, String carNo, String tallyPeople, String ordNo, String fkComponyName,String remark1) {
		String result = "fail";
		//车牌，订单数组化
		List<String> pltNos = new ArrayList<String>();
		List<String> ordNos = new ArrayList<String>();
		// A value containing a comma becomes a list, while a single value leaves the list empty
		// and travels only as the string. For example, "A1,B2" gives [A1, B2] and "A1" gives [].
		// plateNo and ordNo must be non-null.
		if(plateNo.indexOf(",")!=-1) {
			pltNos = Arrays.asList(plateNo.split(","));
		}
		if(ordNo.indexOf(",")!=-1) {
			ordNos = Arrays.asList(ordNo.split(","));
		}
		// page and rows both set to -1 return the full unpaged list, and any other pair is paged.
		if(page == -1&&rows == -1) {
			List<OutRecord> list = outRecordMapper.selectExpt(wareName, stackName, model, materialName,
					standard, customerName, plateNo, fromDate, toDate, userId, belongId, carNo, tallyPeople, ordNo, fkComponyName,
					pltNos,ordNos,remark1);
			result = JSONTools.toStringyyyyMMddHHmmss(list);
		}else {
			// PageHelper paginates the next query run on this thread, so startPage must stay
			// directly before selectExpt.
			PageHelper.startPage(page, rows);
			List<OutRecord> list = outRecordMapper.selectExpt(wareName, stackName, model, materialName, standard, customerName, 
					plateNo, fromDate, toDate, userId, belongId, carNo, tallyPeople, ordNo, fkComponyName, pltNos, ordNos, remark1);
			// PageInfo wraps the list with paging totals, and both branches serialize dates as
			// yyyyMMddHHmmss.
			PageInfo<OutRecord> pageInfo = new PageInfo<OutRecord>(list);
			result = JSONTools.toStringyyyyMMddHHmmss(pageInfo);
		}
		return result;
	}

	@Override
	public String queryTotal(int page, int rows, String wareName, String stackName, String model, String materialName,
			String standard, String customerName, String plateNo, Date fromDate, Date toDate, String userId,
			String belongId, String carNo, String tallyPeople, String ordNo, String fkComponyName,String remark1) {
		String result = "fail";
		//车牌，订单数组化
		List<String> pltNos = new ArrayList<String>();
		List<String> ordNos = new ArrayList<String>();
		// This uses the same splitting as query, and page and rows are never applied, so totals
		// are not paginated.
		if(plateNo.indexOf(",")!=-1) {
			pltNos = Arrays.asList(plateNo.split(","));
		}
		if(ordNo.indexOf(",")!=-1) {
			ordNos = Arrays.asList(ordNo.split(","));
		}
		
		List<TotalRecord> list = outRecordMapper.selectTotal(wareName, stackName, model, materialName, standard, customerName, 
				plateNo, fromDate, toDate, userId, belongId, carNo, tallyPeople, ordNo, fkComponyName, pltNos, ordNos,remark1);
		result = JSONTools.toString(list);
		return result;
	}

	@Override
	public String saveVerifyAcc(String json, String accWgt, String accAmt, String invoiceAmt, String accDate,
			String accReminder, String userId, String belongId) {
		List<OutRecord> list = JSON.parseObject(json, new TypeReference<List<OutRecord>>(){});
		//插入计数
		int num=0;
		//最小订单金额
		String leastRcdId = list.get(0).getId();
		// leastRcdId and leastAmt track the record with the smallest weight times invoice price
		// from the submitted JSON; ties keep the earlier record because the comparison is strict.
		double leastAmt = list.get(0).getWeight()*list.get(0).getInvoicePrice();
		OutRecord outRecord = new OutRecord();
		for(OutRecord rcd:list) {
			// The stored record is fetched only to check its reconciliation link, and this return
			// comes before any insert, so a batch containing one already reconciled record writes
			// nothing.
			outRecord =  outRecordMapper.selectByPrimaryKey(rcd.getId());
			if(outRecord.getVerifyAccountId()!=null&&outRecord.getVerifyAccountId().length()>0) {
				return JSONTools.toString(ResponseCodeMsg.CODE_EX, rcd.getPlateNo()+"已经对账，请勿重复对账");
			}
			if(rcd.getWeight()*rcd.getInvoicePrice()<leastAmt) {
				//最小金额赋值
				leastRcdId = rcd.getId();
				leastAmt = rcd.getWeight()*rcd.getInvoicePrice();
			}
		}
		//对账尾差合理小于最小订单金额
		if(leastAmt<Double.valueOf(accReminder)) {
			// The deduction, parsed with Double.valueOf so non-numeric text throws, may not exceed
			// the smallest amount. For example, amounts 500, 300 and 300 with deduction 20 pass,
			// and the first 300 record is invoiced at 280.
			return JSONTools.toString(ResponseCodeMsg.CODE_EX, "扣零金额大于最小订单金额，无法操作");
		}
		// One VerifyAccount object is reused, and the fields below are set again for each record.
		VerifyAccount verifyAccount = new VerifyAccount();
		//对账实体插入，订单对账关联
		for(OutRecord rcd:list) {
			//对账重量
			verifyAccount.setAccWgt(rcd.getWeight());
			//对账金额
			verifyAccount.setAccAmt(rcd.getWeight()*rcd.getInvoicePrice());
			//开票金额
			double tempAmt=rcd.getWeight()*rcd.getInvoicePrice()-Double.valueOf(accReminder);
			// Only the smallest-value record takes the deduction: its invoice amount is its total
			// minus accReminder and it stores accReminder. Every other record is invoiced at its
			// full total with a deduction of 0.
			if(leastRcdId == rcd.getId()) {
				verifyAccount.setInvoiceAmt(tempAmt);
				verifyAccount.setAccReminder(Double.valueOf(accReminder));
			}else {
				verifyAccount.setInvoiceAmt(rcd.getWeight()*rcd.getInvoicePrice());
				verifyAccount.setAccReminder(Double.valueOf("0"));
			}
			
			//对账日期
			verifyAccount.setAccDate(accDate);
			//对账写入时间
			verifyAccount.setCrtTime(new Date());
			//对账人
			verifyAccount.setCrtUserId(userId);
			//关联出库记录UUID
			verifyAccount.setOutRcdId(rcd.getId());
			//车牌
			verifyAccount.setPlateNo(rcd.getPlateNo());
			//出库时间
			verifyAccount.setOutDate(rcd.getAddTime());
			//风控公司
			verifyAccount.setFkComponey(rcd.getFkComponyName());
			//合作公司
			verifyAccount.setHqComponey(rcd.getCustomerName());
			//出库车号
			verifyAccount.setOutCarNo(rcd.getOutCarNo());
			//收货地点
			verifyAccount.setRcvAddress(rcd.getReceiveAddress());
			// num is reassigned for each record, so the result reflects only the last insert and
			// link update; the link uses the uuid that verifyAccount holds after the insert.
			num = verifyAccountMapper.insert(verifyAccount);
			//订单更新对账UUID
			num+=outRecordMapper.updateVerifyAccount(rcd.getId(),verifyAccount.getUuid());
		}
		
		return Tools.moreThanZeroResultJSON(num);
	}

	@Override
	public String savePriceMod(String json, String modPrice, String userId, String belongId) {
		List<OutRecord> list = JSON.parseObject(json, new TypeReference<List<OutRecord>>(){});
		//调价日志添加
		ModPriceLog modPriceLog = new ModPriceLog();
		//调价更新个数
		int num=0;
		//调价日志记录
		int num1 = 0;
		// The log is written before setInvoicePrice, so rawPrice holds the submitted price from
		// before the change, and one ModPriceLog object is reused for every record.
		for(OutRecord rcd:list) {
			//日志写入时间
			modPriceLog.setCrtTime(new Date());
			//日志写入人
			modPriceLog.setCrtUserId(userId);
			//关联订单UUID
			modPriceLog.setOutRcdId(rcd.getId());
			//车牌号
			modPriceLog.setPlateNo(rcd.getPlateNo());
			//调价前价格
			modPriceLog.setRawPrice(rcd.getInvoicePrice());
			//调价后价格
			modPriceLog.setModPrice(Double.valueOf(modPrice));
			
			//调价日志记录
			num1+=modPriceLogMapper.writeLog(modPriceLog);
			rcd.setInvoicePrice(Double.valueOf(modPrice));
			//调价成功个数
			num += outRecordMapper.savePriceMod(rcd);
		}
		//两次影响个数 不同提示错误
		if(num!=num1) {
			// This error means the log writes and the price updates affected different row counts,
			// and it is returned only after all of them were issued.
			return JSONTools.toString(ResponseCodeMsg.CODE_EX, "日志写入错误，请重新操作");
		}
		return Tools.moreThanZeroResultJSON(num);
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public String deleteRecord(String json, String userId, String belongId) {
		String result = "fail";
		//解析列表
		List<OutRecord> outRecords = JSON.parseObject(json, new TypeReference<List<OutRecord>>(){});
		
		for(int i = 0;i < outRecords.size();i++) {
			//出库ID检查所有入库数据是否已被取消
			int num = storeMapper.selectByOutIdNum(outRecords.get(i).getId());
			if(num == 0) {
				outRecords.get(i).setCancelFlag("1");
				//修改取消标志为取消
				num = outRecordMapper.deleteByPrimaryKey(outRecords.get(i).getId());
			}else {
				//板未退库，整单不删除
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				// Marking the transaction rollback-only undoes deletes from earlier iterations, so
				// the batch succeeds or fails as a whole; setCancelFlag above changes only the
				// parsed object.
				return JSONTools.toString(ResponseCodeMsg.CODE_EX, "板号"+outRecords.get(i).getPlateNo()+"未退库，无法删除");
			}
			//序列化结果
			result = JSONTools.toString(num);
		}
		// The result is the last record's affected-row count, and an empty list returns "fail".
		return result;
	}
	//修改出库日期 
	@Override
	public String changeRecordOutDtm(String json, Date dtm, String userId, String belongId) {
		String result = "fail";
		int num = 0;
		//解析列表
		List<OutRecord> outRecords = JSON.parseObject(json, new TypeReference<List<OutRecord>>(){});
		
		// Each record's date is updated by its id, and the result holds only the last count, so an
		// empty list returns "fail".
		for(int i = 0;i < outRecords.size();i++) {
			//按出库ID修改出库日期
			num = outRecordMapper.updateOutDtmByOutId(outRecords.get(i).getId(), dtm);
			//序列化结果
			result = JSONTools.toString(num);
		}
		return result;
	}
}
