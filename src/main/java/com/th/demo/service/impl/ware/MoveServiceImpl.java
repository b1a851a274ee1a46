/*
 * Reorders a run of goods inside a layered stack and moves goods between stacks, writing layer
 * changes through StoreMapper. top, up and down follow one pattern. Each parses and sorts the
 * selected Store list so the first and last items give the lowest and highest selected layer,
 * reads the stack's top layer and validates. It then runs three range shifts: park the displaced
 * layers outside their range, shift the selection, and drop the parked layers into the gap left
 * behind. Finally it re-reads the selection at its new layers. moveCheck only validates a
 * selection, while move reassigns each item to the target stack and logs a MoveRecord built by
 * getMoveRecord.
 */
package com.th.demo.service.impl.ware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.th.demo.mapping.maint.CustomerMapper;
import com.th.demo.mapping.maint.MaterialMapper;
import com.th.demo.mapping.maint.StackMapper;
import com.th.demo.mapping.maint.WareMapper;
import com.th.demo.mapping.ware.MoveRecordMapper;
import com.th.demo.mapping.ware.StoreMapper;
import com.th.demo.model.maint.Stack;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.SysUser;
import com.th.demo.model.ware.MoveRecord;
import com.th.demo.model.ware.Store;
import com.th.demo.service.ware.MoveService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *  
 * @ClassName: MoveServiceImpl  
 * @Description: 移位数据实现
 */
@Service("MoveService")
public class MoveServiceImpl implements MoveService {
	/**
	 * Supplies the stack's top layer, the layer range shifts and the re-reads used by top, up,
	 * down, moveCheck and move.
	 */
	@Autowired
	public StoreMapper storeMapper;
	@Autowired
	public WareMapper wareMapper;
	@Autowired
	public StackMapper stackMapper;
	@Autowired
	public CustomerMapper customerMapper;
	@Autowired
	public MaterialMapper materialMapper;
	/**
	 * Receives one MoveRecord insert per item handled by move.
	 */
	@Autowired
	public MoveRecordMapper moveRecordMapper;
	
	@Override
	@Transactional
	public String top(String json, String userId, String belongId) {
		String result = "fail";
		int num = 0;
		//解析列表，并筛选位移到最上层数据
		List<Store> listStore = JSON.parseObject(json, new TypeReference<List<Store>>(){});
		//按层从低到高排序
		Collections.sort(listStore);
		// selectLayerByStackId returns the top layer as a string that is parsed with
		// Integer.parseInt, so a non-numeric result throws; an empty list throws here on get(0),
		// and the ware and stack ids used below all come from the first item.
		int currentLayer = Integer.parseInt(storeMapper.selectLayerByStackId(listStore.get(0).getStack().getId(),belongId));
		int min = listStore.get(0).getLayer();
		int max = listStore.get(listStore.size()-1).getLayer();
		List<Store> listUp = new ArrayList<Store>();
		// The selection already reaches the top layer, so there is nothing above it to swap with.
		if(currentLayer == max) {
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, "已选中最高层，无法上移！");
		}else {
			// The shifts must run in this order, because parking the layers above the selection
			// first keeps them from colliding with it as it rises. Example with top 10 and
			// selected layers 4..6: layers 7..10 move by +4 to 11..14, the selection moves by +4
			// to 8..10, then 11..14 move by -7 to 4..7, and 8..10 is re-read.
			if(!WareTools.checkOrder(listStore)) {
				result = JSONTools.toString(ResponseCodeMsg.CODE_EX, "请选中连续数据移动！");
			}else {
				//将选中数据上方的数据max+1~currentLayer暂时移至最高层之上
				num += storeMapper.updateForUpDownByStep(listStore.get(0).getWare().getId(), listStore.get(0).getStack().getId(), userId, 
						belongId, max +1 , currentLayer, currentLayer - max);
				//选中数据min~max上移至最高层
				num += storeMapper.updateForUpDownByStep(listStore.get(0).getWare().getId(), listStore.get(0).getStack().getId(), userId, 
						belongId, min, max, currentLayer - max);
				//暂移的数据currentLayer+1~currentLayer+currentLayer-max下移至min起始位置
				num += storeMapper.updateForUpDownByStep(listStore.get(0).getWare().getId(), listStore.get(0).getStack().getId(), userId, 
						belongId, currentLayer +1 , currentLayer +   currentLayer - max, min-currentLayer -1);
				//selectForUpDown根据layer范围查询最新返回数据
				listUp = storeMapper.selectForUpDown(listStore.get(0).getWare().getId(), listStore.get(0).getStack().getId(), userId, 
						belongId, min+currentLayer - max, max + currentLayer - max);
				
				result = JSONTools.toString(listUp);
			}
		}
		return result;
	}

	@Override
	@Transactional
	public String up(String json,int step, String userId,String belongId) throws Exception {
		String result = "fail";
		int num = 0;
		//解析列表
		List<Store> listStore = JSON.parseObject(json, new TypeReference<List<Store>>(){});
		//按层从低到高排序
		Collections.sort(listStore);
		int currentLayer = Integer.parseInt(storeMapper.selectLayerByStackId(listStore.get(0).getStack().getId(),belongId));
		int min = listStore.get(0).getLayer();
		int max = listStore.get(listStore.size()-1).getLayer();
		List<Store> listUp = new ArrayList<Store>();
		//上移步数不超过可移动步数
		if((currentLayer-max)<step) {
			// Example: with top 10, max 6 and step 5, step is cut to 4, which lands the selection
			// exactly at the top.
			step = currentLayer-max;
		}
		// The clamp runs before this check, so a selection already at the top gets step 0 but
		// still returns the error.
		if(currentLayer == max) {
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, "已选中最高层，无法上移！");
		}else {
			// Example with top 10, selected layers 4..6 and step 2: layers 7..8 are parked by +4
			// at 11..12, the selection moves to 6..8, and the parked layers shift by -(10-4+1) =
			// -7 to 4..5, while layers 9..10 are untouched.
			if(!WareTools.checkOrder(listStore)) {
				result = JSONTools.toString(ResponseCodeMsg.CODE_EX, "请选中连续数据移动！");
			}else {
				//将选中数据上方的max+1~max+step层暂时移至最高层之上
				 num += storeMapper.updateForUpDownByStep(listStore.get(0).getWare().getId(), listStore.get(0).getStack().getId(), userId, 
						belongId, max +1 , max +  step, currentLayer - max);
				//选中数据min~max上移step层
				 num += storeMapper.updateForUpDownByStep(listStore.get(0).getWare().getId(), listStore.get(0).getStack().getId(), userId, 
						belongId, min, max, step);
				//暂移的数据currentLayer+1~currentLayer+step下移至min起始位置
				 num += storeMapper.updateForUpDownByStep(listStore.get(0).getWare().getId(), listStore.get(0).getStack().getId(), userId, 
						belongId, currentLayer +1 , currentLayer +   step, -1 * (currentLayer - min+1));
				
				//selectForUpDown根据layer范围查询最新返回数据
				 listUp = storeMapper.selectForUpDown(listStore.get(0).getWare().getId(), listStore.get(0).getStack().getId(), userId, 
						 belongId, min +  step, max + step);
				
				 result = JSONTools.toString(listUp);
			}
		}
		return result;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public String down(String json, int step, String userId, String belongId) {
		String result = "fail";
		int num = 0;
		//解析列表
		List<Store> listStore = JSON.parseObject(json, new TypeReference<List<Store>>(){});
		//按层从低到高排序
		Collections.sort(listStore);
		int currentLayer = Integer.parseInt(storeMapper.selectLayerByStackId(listStore.get(0).getStack().getId(),belongId));
		int min = listStore.get(0).getLayer();
		int max = listStore.get(listStore.size()-1).getLayer();
		List<Store> listDown = new ArrayList<Store>();
		//下移步数不超过可移动步数
		if((min-1)<step) {
			step = min-1;
		}
		// Layer 1 is the bottom, and the clamp above has already turned step into 0 in this case.
		if(1 == min) {
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, "已选中最低层，无法下移！");
		}else {
			// These shifts depend only on min, max and step, because the displaced layers are
			// parked at 0 and below rather than above the top. Example with min 5, max 7 and step
			// 2: layers 3..4 shift by -4 to -1..0, the selection shifts to 3..5, the parked layers
			// shift by +7 to 6..7, and 3..5 is re-read.
			if(!WareTools.checkOrder(listStore)) {
				result = JSONTools.toString(ResponseCodeMsg.CODE_EX, "请选中连续数据移动！");
			}else {
				
				//将选中数据下方的min-step~min-1层暂时移至0层及以下
				num += storeMapper.updateForUpDownByStep(listStore.get(0).getWare().getId(), listStore.get(0).getStack().getId(), userId, 
						belongId, min - step , min - 1, -1 * (min - 1));
				//选中数据min~max下移step层
				num += storeMapper.updateForUpDownByStep(listStore.get(0).getWare().getId(), listStore.get(0).getStack().getId(), userId, 
						belongId, min , max, -1 * step);
				//暂移的数据上移至max-step+1~max
				num += storeMapper.updateForUpDownByStep(listStore.get(0).getWare().getId(), listStore.get(0).getStack().getId(), userId, 
						belongId, 0 - step, 0 , max);
				
				//selectForUpDown根据layer范围查询最新返回数据
				listDown = storeMapper.selectForUpDown(listStore.get(0).getWare().getId(), listStore.get(0).getStack().getId(), userId, 
						belongId, min - step, max - step);
				result = JSONTools.toString(listDown);
			}
	}
		return result;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public String move(String json, String from, String to,int layer, String userId, String belongId) {
		String result = "fail";
		int num = 0;
		//解析移动数据及原、新仓位
		List<Store> listStore = JSON.parseObject(json, new TypeReference<List<Store>>(){});
		Stack fromStack = JSON.parseObject(from, new TypeReference<Stack>(){});
		Stack toStack = JSON.parseObject(to, new TypeReference<Stack>(){});
		// The sort fixes the order in which items are stacked onto a type 1 target.
		Collections.sort(listStore);
		//移入仓位当前层数
		int currentLayer = Integer.parseInt(storeMapper.selectLayerByStackId(toStack.getId(),belongId));
		//临时新仓位层信息数字
		int layerNew = 0;
		//临时原仓位层信息数字
		int layerOld = 0;
		// For a type 1 target with top layer 3 and three items, the items get layers 4, 5 and 6 in
		// sorted order. A type other than 0, 1 or 2 leaves layerNew as set for the previous item,
		// which is 0 for the first.
		for(int i = 0;i < listStore.size();i++) {
			//原数据点层数
			layerOld = listStore.get(i).getLayer();
			//按新仓位层类型0/1/2确定新层
			if(toStack.getIsLayer().equals("0")) {
				layerNew = 0;
			}else if(toStack.getIsLayer().equals("1")) {
				//从当前层之上依次添加
				layerNew = currentLayer + 1 + i;
			}else if(toStack.getIsLayer().equals("2")) {
				//页面当前指定层
				layerNew = layer;
			}
			// layerOld was captured before these setters, so the record logs the source layer
			// while the store is saved with its new ware, stack and layer.
			listStore.get(i).setWare(toStack.getWare());
			listStore.get(i).setStack(toStack);
			listStore.get(i).setLayer(layerNew);
			//添加移动日志
			MoveRecord moveRecord = getMoveRecord(listStore.get(i), fromStack, toStack,layerNew, layerOld, userId);
			// num is reassigned for each item, so the final result reflects only the last item's
			// insert plus update.
			num = moveRecordMapper.insert(moveRecord);
			//修改仓库数据
			num += storeMapper.updateByPrimaryKey(listStore.get(i));
		}
		//序列化结果
		result = Tools.moreThanZeroResultJSON(num);
		return result;
	}

	/**
	 * Writes nothing and returns an empty JSON string when the move is allowed, or a CODE_EX
	 * message otherwise.
	 */
	@Override
	public String moveCheck(String json, String from, String to,  String userId, String belongId) {
		String result = "fail";
		//解析列表，从仓库仓位移动需判断是否平仓垛，若满足，则可以移动，否者提示错误
		List<Store> listStore = JSON.parseObject(json, new TypeReference<List<Store>>(){});
		Stack fromStack = JSON.parseObject(from, new TypeReference<Stack>(){});
		//原仓位层类型为0或2时直接允许移动
		if(fromStack.getIsLayer().equals("0")||fromStack.getIsLayer().equals("2")) {
			result = JSONTools.toString("");
		}else {
			//按层从低到高排序
			Collections.sort(listStore);
			// The top layer is read for the first item's stack, not for fromStack, and the
			// selection must end at that top layer and pass checkOrder.
			int currentLayer = Integer.parseInt(storeMapper.selectLayerByStackId(listStore.get(0).getStack().getId(),belongId));
			int min = listStore.get(0).getLayer();
			int max = listStore.get(listStore.size()-1).getLayer();
			if(currentLayer != max) {
				result = JSONTools.toString(ResponseCodeMsg.CODE_EX, "只能选中最上层数据移动！");
			}else {
				if(!WareTools.checkOrder(listStore)) {
					result = JSONTools.toString(ResponseCodeMsg.CODE_EX, "请选中连续数据移动！");
				}else {
					result = JSONTools.toString("");
				}
			}
			
		}
		return result;
	}

	/**
	 * Copies names and descriptive fields from the store and both stacks into a new record, with
	 * addTime set to now and cancelFlag set to "0". Both stacks' wares and the store's material
	 * and customer must be non-null.
	 */
	private MoveRecord getMoveRecord(Store store, Stack fromStack, Stack toStack, int layerNew, int layerOld ,
			String userId) {
		MoveRecord moveRecord = new MoveRecord();
		//原仓库名
		moveRecord.setWareNameOld(fromStack.getWare().getName());
		//新仓库名
		moveRecord.setWareNameNew(toStack.getWare().getName());
		//原仓位名
		moveRecord.setStackNameOld(fromStack.getName());
		//新仓位名
		moveRecord.setStackNameNew(toStack.getName());
		//原层
		moveRecord.setLayerOld(layerOld);
		//新层
		moveRecord.setLayerNew(layerNew);
		//材料名
		moveRecord.setMaterialName(store.getMaterial().getName());
		//材料规格
		moveRecord.setStandard(store.getMaterial().getStandard());
		//材质
		moveRecord.setModel(store.getModel());
		//客户名
		moveRecord.setCustomerName(store.getCustomer().getName());
		//个数
		moveRecord.setCount(store.getCount());
		//重量
		moveRecord.setWeight(store.getWeight());
		//备注
		moveRecord.setRemark(store.getRemark());
		//所属
		moveRecord.setBelongId(store.getBelongId());
		//车牌号、运输号
		moveRecord.setPlateNo(store.getPlateNo());
		//添加用户uuid
		moveRecord.setAddUser(new SysUser(userId));
		//添加时间 
		moveRecord.setAddTime(new Date());
		//收货单位
		moveRecord.setReceiveAddress(store.getReceiveAddress());
		//秤单单号
		moveRecord.setWgtDcnMtcCd(store.getWgtDcnMtcCd());
		//边型
		moveRecord.setEdgeTy(store.getEdgeTy());
		//生产地
		moveRecord.setProductionPlace(store.getProductionPlace());
		//取消标记
		moveRecord.setCancelFlag("0");
		return moveRecord;
	}

}
