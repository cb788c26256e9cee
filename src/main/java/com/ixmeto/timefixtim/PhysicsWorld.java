/*
 * Builds and steps a Box2D world for one level and turns its collisions into damage on Blocks. The
 * constructor creates the world, registers itself as contact listener and loads the static ground
 * from the level file. The create methods then add bodies whose user data is an owning Block.
 * During stepWorld, Box2D calls beginContact and endContact, which track Block ids in touchingIds
 * and pass contacts to each Block's behaviors. It also calls postSolve, whose impulses
 * computeDamage turns into health loss. setController must be called before the first contact,
 * since beginContact and the impulse handling read the GameScreen's running flag, HUD time and
 * break effects.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public class PhysicsWorld implements ContactListener
{
	Box2DDebugRenderer debugRenderer;
	private GameScreen gameController;
	LevelLayout levelLayout;
	PhysicsLoader levelLoader, toolLoader;
	
	Body groundBody;
	
	MouseJoint mouseJoint;
	MouseJointDef mouseJointDef;
	Vector2 groundPosition;
	public Vector2 groundCenter;
	/**
	 * Holds the id of both Blocks for every started contact. An end removes one
	 * occurrence per Block, so a Block still in other contacts stays listed. 4096 only presizes
	 * the list.
	 */
	ArrayList touchingIds = new ArrayList(4096);
	String groundName;
	/**
	 * Scale passed to the loader for the ground's fixtures and origin.
	 */
	public static float boxScale = 10;
	World world;
	public static float pixelsPerMeter = 80f;
	Vector2 scratchVector = new Vector2();
	Vector2 zeroVector = new Vector2(0f, 0f);
	
	/**
	 * A drop in smoothed speed counts only when it exceeds this fraction of the current speed.
	 */
	float slopThreshold = 0.1f;
	/**
	 * Multiplies the chosen speed drop to give damage.
	 */
	float damageScale = 0.9424f;

	/**
	 * Normal impulse above which computeDamage stops using the peak-impulse rule. An impulse of
	 * exactly 2.47 still counts as low.
	 */
	private float impulseThreshold=2.47f;
	
	public PhysicsWorld(LevelLayout levelLayout)
	{		
		this.levelLayout = levelLayout;
		// Gravity is 2 units per second squared downward, and the true flag lets resting bodies
		// sleep.
		world = new World(new Vector2(0f, -2f), true);
		// Registering this object routes beginContact, endContact and postSolve here during each
		// world.step.
		world.setContactListener(this);
		debugRenderer = new Box2DDebugRenderer();
		// Must run before the mouse joint setup, because mouseJointDef.bodyA reads groundBody and
		// would store null otherwise.
		createGround();
		
		mouseJointDef = new MouseJointDef();
		// The ground serves as the fixed body the mouse joint pulls against. Only bodyA and the
		// spring settings are filled here, so bodyB still needs setting before a joint is created
		// from this def.
		mouseJointDef.bodyA = groundBody;
		mouseJointDef.collideConnected = true;
		mouseJointDef.maxForce = 4200f;
		// A high frequency with zero damping gives a stiff, undamped pull, capped by maxForce.
		mouseJointDef.frequencyHz = 120f;
		mouseJointDef.dampingRatio = 0f;
	}
	
	public void createGround()
	{
		// The level file path comes from levelLayout, so levelLayout must be assigned before this
		// runs, as the constructor does.
		levelLoader = new PhysicsLoader(Gdx.files.internal(levelLayout.getLevelPath()));

		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(0, 0);
		bodyDef.type = BodyDef.BodyType.StaticBody;
		
		FixtureDef fd2 = new FixtureDef();
		fd2.density=1f;
		fd2.friction=0.7f;
		fd2.restitution=0;
		
		fd2.filter.categoryBits = EntityType.WALL.categoryBits;
		fd2.filter.maskBits = EntityType.WALL.maskBits;
		fd2.filter.groupIndex = EntityType.WALL.groupIndex;
		
		groundBody = world.createBody(bodyDef);
		
		// Giving the ground a Block makes its contacts pass the non-null checks in beginContact,
		// handleImpulse and endContact.
		groundBody.setUserData(new Block(groundBody));
		// fd2 sets no shape itself, only material and filter. attachFixture receives it together
		// with the "ground" entry name and boxScale.
		levelLoader.attachFixture(groundBody, "ground", fd2, boxScale);
		
		groundPosition = levelLoader.getOrigin("ground", boxScale).cpy();
		
		groundName = levelLoader.getImagePath("ground");
		
		// The body sits at (0, 0), so groundCenter is the negated origin: origin (3, 1) gives (-3,
		// -1). cpy() comes first because sub changes the vector in place.
		groundCenter = groundBody.getPosition().cpy().sub(groundPosition);
	}
	
	//Create a box body with initial velocities.
	public Body createBody(boolean isStatic, float width, float height, float x, float y, float linearVelocityX, float linearVelocityY, float angularVelocity, float angle, float linearDamping, float friction, float restitution, boolean isSensor,  Block owner, float density, float angularDamping, float gravityScale)
	{
		BodyDef bd = new BodyDef();
		
		if (isStatic)
		{
			bd.type = BodyDef.BodyType.StaticBody;
		}
		else
		{
			bd.type = BodyDef.BodyType.DynamicBody;
		}
		bd.position.set(x, y);
        bd.angle=angle;

        PolygonShape ps = new PolygonShape();
        // setAsBox takes half extents, so width 1 and height 0.5 make a 2 by 1 box.
        ps.setAsBox(width, height);

		FixtureDef fd = new FixtureDef();
        fd.shape = ps;
        fd.density=density;
        fd.friction = friction;
        fd.restitution=restitution;
        fd.isSensor=isSensor;

        Body aBody = world.createBody(bd);
        aBody.setLinearDamping(linearDamping);
        aBody.setAngularDamping(angularDamping);
        aBody.setGravityScale(gravityScale);
        aBody.createFixture(fd);
        aBody.setUserData(owner);
		// The velocity arguments go in as a force at the centre and a torque, both waking the
		// body. They act over the next step instead of setting speeds as createBox does.
		aBody.applyForceToCenter(linearVelocityX, linearVelocityY, true);
		aBody.applyTorque(angularVelocity, true);
		
		// Box2D copies the shape into the fixture, so the shape can be freed once createFixture
		// returns.
		ps.dispose();
		
		return aBody;
	}
	
	public Body createCircle(float radius, float x, float y, float linearVelocityX, float linearVelocityY, float angularVelocity, float angle, float linearDamping, boolean isSensor,  Block owner, float density, float angularDamping, float gravityScale, boolean isStatic, short categoryBits, short maskBits, short groupIndex)
	{
		BodyDef bd = new BodyDef();
		
		if (isStatic)
		{
			bd.type = BodyDef.BodyType.StaticBody;
		}
		else
		{
			bd.type = BodyDef.BodyType.DynamicBody;
		}
		bd.position.set(x, y);
        bd.angle=angle;

        CircleShape cs = new CircleShape();
        cs.setRadius(radius);

		FixtureDef fd = new FixtureDef();
        fd.shape = cs;
        // Friction 0.2 and restitution 0.01 are fixed here rather than taken from arguments.
        fd.friction = 0.2f;
        fd.density=density;
        fd.restitution=0.01f;
        fd.isSensor=isSensor;
        fd.filter.categoryBits = categoryBits;
        fd.filter.maskBits = maskBits;
        fd.filter.groupIndex = groupIndex;
        
        Body aBody = world.createBody(bd);
        aBody.setLinearDamping(linearDamping);
        aBody.setAngularDamping(angularDamping);
        aBody.setGravityScale(gravityScale);
        aBody.createFixture(fd);
        aBody.setUserData(owner);
        
		cs.dispose();
		
		return aBody;
	}
	
	public Body createTrapezoidBody(float width, float leaning, float x, float y, float linearVelocityX, float linearVelocityY, float angularVelocity, float angle, float linearDamping, boolean isSensor,  Block owner, float density, float angularDamping, float gravityScale, boolean isStatic, short categoryBits, short maskBits, short groupIndex)
	{
		BodyDef bd = new BodyDef();
		
		if (isStatic)
		{
			bd.type = BodyDef.BodyType.StaticBody;
		}
		else
		{
			bd.type = BodyDef.BodyType.DynamicBody;
		}
		bd.position.set(x, y);
        bd.angle=angle;
        // Entries 0 to 5 place three points: (-2·width·leaning, -width), (0, width) and
        // (2·width·leaning, -width). Entries 6 and 7 stay 0. For example, width 1 and leaning 0.5
        // give (-1, -1), (0, 1) and (1, -1).
        float[] vertices = new float[8];
        vertices[0]=-2*width*leaning;
        vertices[1]=-1*width;
        vertices[2]=0 * width;
        vertices[3]=1 * width;
        vertices[4]=2*width*leaning;
        vertices[5]=-1*width;
        PolygonShape ps = new PolygonShape();
        ps.set(vertices);

		FixtureDef fd = new FixtureDef();
        fd.shape = ps;
        fd.friction = 0.2f;
        fd.density=density;
        fd.restitution=0.01f;
        fd.isSensor=isSensor;
        fd.filter.categoryBits = categoryBits;
        fd.filter.maskBits = maskBits;
        fd.filter.groupIndex = groupIndex;
        
        Body aBody = world.createBody(bd);
        aBody.setLinearDamping(linearDamping);
        aBody.setAngularDamping(angularDamping);
        aBody.setGravityScale(gravityScale);
        aBody.createFixture(fd);
        aBody.setUserData(owner);
		aBody.setLinearVelocity(linearVelocityX, linearVelocityY);
		aBody.setAngularVelocity(angularVelocity);
        
		ps.dispose();
		
		return aBody;
	}	
	
	public Body createDataBody(String type, float scale, float x, float y, float linearVelocityX, float linearVelocityY, float angularVelocity, float angle, float linearDamping, boolean isSensor,  Block owner, float density, float angularDamping, float gravityScale, boolean isStatic, short categoryBits, short maskBits, short groupIndex)
	{
		BodyDef bd = new BodyDef();
		
		bd.type = isStatic ? BodyDef.BodyType.StaticBody : BodyDef.BodyType.DynamicBody;
		bd.position.set(x, y);
        bd.angle=angle;
        PolygonShape ps = new PolygonShape();
        ps.setRadius(scale);

		FixtureDef fd = new FixtureDef();
        fd.shape = ps;
        fd.friction = 0.2f;
        fd.density=density;
        fd.restitution=0f;
        fd.isSensor=isSensor;
        fd.filter.categoryBits = categoryBits;
        fd.filter.maskBits = maskBits;
        fd.filter.groupIndex = groupIndex;
        
        Body aBody = world.createBody(bd);
        aBody.setLinearDamping(linearDamping);
        aBody.setAngularDamping(angularDamping);
        aBody.setGravityScale(gravityScale);
        
        // Each call builds a new loader reading data/toolData/<type> and keeps it in toolLoader,
        // replacing the previous one.
        toolLoader = new PhysicsLoader(Gdx.files.internal("data/toolData/"+type));
		// The body's fixtures come from the entry named type, built with fd's material and filter
		// and scaled by scale.
		toolLoader.attachFixture(aBody, type, fd, scale);
		
        aBody.setUserData(owner);
        
		ps.dispose();
		
		return aBody;
	}	

	public Body createBox(float width, float height, float x, float y, float linearVelocityX, float linearVelocityY, float angularVelocity, float angle, float linearDamping, boolean isSensor,  Block owner, float density, float angularDamping, float gravityScale, boolean isStatic, short categoryBits, short maskBits, short groupIndex)
	{
		BodyDef bd = new BodyDef();
		
		if (isStatic)
		{
			bd.type = BodyDef.BodyType.StaticBody;
		}
		else
		{
			bd.type = BodyDef.BodyType.DynamicBody;
		}
		bd.position.set(x, y);
        bd.angle=angle;
        PolygonShape ps = new PolygonShape();
        // Half extents again: the box is 2·width by 2·height.
        ps.setAsBox(width, height);

		FixtureDef fd = new FixtureDef();
        fd.shape = ps;
        fd.friction = 0.2f;
        fd.density=density;
        fd.restitution=0.01f;
        fd.isSensor=isSensor;
        fd.filter.categoryBits = categoryBits;
        fd.filter.maskBits = maskBits;
        fd.filter.groupIndex = groupIndex;
        
        Body aBody = world.createBody(bd);
        aBody.setLinearDamping(linearDamping);
        aBody.setAngularDamping(angularDamping);
        aBody.setGravityScale(gravityScale);
        aBody.createFixture(fd);
        aBody.setUserData(owner);
		// Unlike createBody, this sets velocities directly, so the body starts moving at exactly
		// these speeds.
		aBody.setLinearVelocity(linearVelocityX, linearVelocityY);
		aBody.setAngularVelocity(angularVelocity);
        
		ps.dispose();
		
		return aBody;
	}
	
	public Body createCircleBody(float radius, float x, float y, float linearVelocityX, float linearVelocityY, float angularVelocity, float angle, float linearDamping, float restitution, float friction, boolean isSensor,  Block owner, float density, float angularDamping, float gravityScale, short categoryBits, short maskBits, short groupIndex)
	{
		BodyDef bd = new BodyDef();
		
		// Always dynamic, because this variant has no isStatic argument.
		bd.type = BodyDef.BodyType.DynamicBody;
		bd.position.set(x, y);
        bd.angle=angle;

        CircleShape ps = new CircleShape();
        ps.setRadius(radius);

		FixtureDef fd = new FixtureDef();
        fd.shape = ps;
        fd.friction = friction;
        fd.density=density;
        fd.restitution=restitution;
        fd.isSensor=isSensor;
        fd.filter.categoryBits = categoryBits;
        fd.filter.maskBits = maskBits;
        fd.filter.groupIndex = groupIndex;
        
        Body aBody = world.createBody(bd);
        aBody.setLinearDamping(linearDamping);
        aBody.setAngularDamping(angularDamping);
        aBody.setGravityScale(gravityScale);
        aBody.createFixture(fd);
        aBody.setUserData(owner);
		// As in createBody, the velocity arguments are applied as a force and a torque.
		aBody.applyForceToCenter(linearVelocityX, linearVelocityY, true);
		aBody.applyTorque(angularVelocity, true);
		
		ps.dispose();
		
		return aBody;
	}
	
	public Body createChain(ObjectFactory parent, float scaleX, float scaleY, int links, float x, float y, float angularVelocity, float linearVelocityX, float linearVelocityY, float densityOuter, float densityInner, float angle, float linearDamping, boolean isSensor,  Block owner, Group c, float density, float angularDamping, float gravityScale, short categoryBits, short maskBits, short groupIndex)
	{
		// angleScaleInner is half of scaleY and sets both the link spacing and the joint anchor
		// offsets.
		float angleScaleInner = scaleY*0.5f,jointOffset=0f;
		
		Vector2 chainElementPosition = new Vector2();
		Vector2 chainAngle = new Vector2(0, 0);
		
		Array bodyList = new Array();

		Body aBody;
		// The first box is static and anchors the chain; its velocities and angle are passed as 0.
		aBody = createBox(scaleX, scaleY, x, y, 0, 0, 0, 0, linearDamping, isSensor, owner, density, angularDamping, gravityScale, true, categoryBits, maskBits, groupIndex);
		aBody.setTransform(aBody.getPosition().x, aBody.getPosition().y, angle);

			
		bodyList.add(aBody);
		
		for(int i=1;i<links+1;i++)
		{
			chainElementPosition.set(aBody.getPosition().x, aBody.getPosition().y);
			// Link i sits i·angleScaleInner·16 below the anchor before rotating by angle. For
			// example, scaleY 0.1 gives angleScaleInner 0.05, so link 1 is 0.8 below and link 2 is
			// 1.6 below, turned with the anchor.
			chainAngle.set(0,-(i*angleScaleInner*16));
			chainAngle.rotateRad(angle);
			chainElementPosition.add(chainAngle);
			
			// The owner argument is overwritten by each new link entity, created at the computed
			// point with the anchor's angle.
			owner = parent.createEntity(false, isSensor, BlockType.MEDIUM_CHAIN_LINK, chainElementPosition.x, chainElementPosition.y, 0, 0, 0, 0, angle, parent.stage);
			// Even links go at the end of group c. Odd links are inserted before its current last
			// child, which changes their draw order.
			if(i%2==0)
			{
				c.addActor(owner);
			}
			else
			{
				c.addActorAt(c.getChildren().size-1, owner);
			}
			// bodyList keeps the anchor at index 0 and link i at index i, which the joint below
			// relies on.
			bodyList.add(owner.body);
			
			DistanceJointDef djd = 
					new DistanceJointDef();
			
			
			// Each joint ties a link to the body before it, so link 1 hangs from the anchor.
			djd.bodyA = (Body) bodyList.get(i-1);
			djd.bodyB = (Body) bodyList.get(i);
			djd.collideConnected = false;
			djd.length = 0.2f;
			
			// The anchors sit 2·angleScaleInner below the centre on A and above it on B, in local
			// coordinates. With scaleY 0.1 that is 0.1 each way.
			djd.localAnchorA.set(jointOffset,-angleScaleInner*2);
			djd.localAnchorB.set(jointOffset,angleScaleInner*2);  
			
			world.createJoint(djd);
		}
		// Only the static anchor is returned; the links reach the caller through c and their own
		// entities.
		return (Body) bodyList.get(0);
	}

	/**
	 * Links the physics objects to the parent controller of world.
	 * @param GC
	 */
	public void setController(GameScreen GC)
	{
		gameController = GC;
	}

	public void stepWorld()
	{
		// The step is a fixed 0.033 seconds with 8 velocity and 3 position iterations, whatever
		// the real frame time. Contact callbacks fire inside this call.
		world.step(0.033f, 8, 3);
	}
	
	/**
	 * Captures collisions
	 */
	@Override
	public void beginContact(Contact contact)
	{
		// A body whose user data is null, such as one created with a null owner, is left out of
		// the id list.
		if(((Block)contact.getFixtureA().getBody().getUserData())!=null && ((Block)contact.getFixtureB().getBody().getUserData())!=null)
		{
			touchingIds.add(((Block)contact.getFixtureA().getBody().getUserData()).id);
			touchingIds.add(((Block)contact.getFixtureB().getBody().getUserData()).id);
		}
		// Behaviors and sounds run only while gameController.running is true. setController must be
		// called before the first contact, or this throws NullPointerException.
		if (gameController.running)
		{
			Block actorA = (Block) contact.getFixtureA().getBody().getUserData();
			Block actorB = (Block) contact.getFixtureB().getBody().getUserData();

			if (actorA != null && actorB != null)
			{	
				// Redirect to ActorA
				if (actorA.behaviors != null)
				{
					// Every behavior on either Block receives the pair in the same order (actorA,
					// actorB), so a Connector must work out which side is its own.
					for (Connector accessory: (ArrayList<Connector>) actorA.behaviors)
					{
						accessory.registerContact(actorA, actorB);
					}
				}
	
				// Redirect to ActorB
				if (actorB.behaviors != null)
				{
					for (Connector accessory: (ArrayList<Connector>) actorB.behaviors)
					{
						accessory.registerContact(actorA, actorB);
					}
				}

				actorA.playRandomSound();
				actorB.playRandomSound();
			}
		}
	}

	/**
	 * Entry point for handling impulses, from a contact event.
	 */
	private void handleImpulse(Contact contact, ContactImpulse impulse)
	{
		// Nothing is damaged while the game is not running.
		if (gameController.running)
		{
			Block actorA = (Block) contact.getFixtureA().getBody().getUserData();
			Block actorB = (Block) contact.getFixtureB().getBody().getUserData();
			if (actorA != null && actorB != null)
			{
				computeDamage(actorA, actorB, impulse);
				
				// Only health below zero breaks a Block; health of exactly 0 leaves it intact.
				if(actorA.getHealth()<0){
					actorA.setAwake(false);
					
					if(actorA.breakEffect!=null)
					gameController.breakEffects.spawn(actorA.breakEffect, actorA.getX(), actorA.getY(), actorA.breakEffectScale);
					
					// Completion needs a highlighted actor to break while hud.elapsedTime is still below
					// levelData.timeLimit.
					if(actorA.highlighted && gameController.running && gameController.hud.elapsedTime < gameController.levelData.timeLimit)
				    	levelLayout.failed = true;
				}
				if(actorB.getHealth()<0){
					actorB.setAwake(false);
					
					if(actorB.breakEffect!=null)
					gameController.breakEffects.spawn(actorB.breakEffect, actorB.getX(), actorB.getY(), actorB.breakEffectScale);
					
					if(actorB.highlighted && gameController.running && gameController.hud.elapsedTime < gameController.levelData.timeLimit)
				    	levelLayout.failed = true;
				}
			}
		}
	}
	
	private void computeDamage(Block actorA, Block actorB, ContactImpulse impulse)
	{
		//Small impulses use the peak impulse, larger ones use the drop in speed.
		float percentVariance=0,damage=0;
		// Box2D gives one normal impulse per manifold point, usually one or two.
		final float[] impulses = impulse.getNormalImpulses();
		
		boolean lowRollingForce=true;

		for (int i = 0; i < impulses.length; i++) 
		{
			if(impulses[i]>impulseThreshold)lowRollingForce=false;
		}
		
		// For example, impulses 1.2 and 2.0 stay under 2.47, so damage is 2.0. An empty array
		// gives 0.
		if(lowRollingForce)
		{
			damage=0;
			for (int i = 0; i < impulses.length; i++) 
			{
				damage=Math.max(impulses[i],damage);
			}
		}
		else
		{
			// Damage then comes from how far each current speed has fallen below the Block's
			// smoothed speed, per axis.
			float pVelAX = Math.abs(actorA.body.getLinearVelocity().x);
			float pVelAY = Math.abs(actorA.body.getLinearVelocity().y);
			float pVelBX = Math.abs(actorB.body.getLinearVelocity().x);
			float pVelBY = Math.abs(actorB.body.getLinearVelocity().y);
			
			float differenceAX=actorA.smoothedX - pVelAX;
			float differenceAY=actorA.smoothedY - pVelAY;
			float differenceBX=actorB.smoothedX - pVelBX;
			float differenceBY=actorB.smoothedY - pVelBY;
			
			
			// Only the first axis, in the order AX, AY, BX, BY, whose drop exceeds 10% of its
			// current speed sets damage. For example, smoothedX 5 and speed 3 give a drop of 2,
			// which is above 0.3, so damage is 0.9424 × 2 = 1.8848.
			if (differenceAX > pVelAX * slopThreshold)
			{
				damage = damageScale * differenceAX;
			}
			else if (differenceAY > slopThreshold * pVelAY)
			{
				damage = damageScale * differenceAY ;
			}
			else if (differenceBX > slopThreshold * pVelBX)
			{
				damage = damageScale * differenceBX;
			}
			else if (differenceBY > slopThreshold * pVelBY)
			{
				damage = damageScale * differenceBY;
			}
			else
			{
				damage = 0;
			}
		}

		
		float damageA=0, damageB=0;
		// A Block whose sleeping flag is false is refilled to max health first, so losses pile up
		// across contacts only while sleeping is true.
		if(!actorA.sleeping)actorA.setHealth(actorA.getMaxHealth());
		if(!actorB.sleeping)actorB.setHealth(actorB.getMaxHealth());
		
		// Damage of 0.006 or less is ignored. Above it, each side's share is its own density times
		// damage.
		if(damage>0.006f)
		{
			percentVariance=1f;
			damageA=actorA.density*damage*percentVariance;
			damageB=actorB.density*damage*percentVariance;
		}
		else
		{
			damageA=0;
		}
		
		float healthLossB,healthLossA;
		// Both actors take the combined loss, scaled by their own gravityScale. Example: densities
		// 2 and 3 with damage 1 give damageA 2 and damageB 3. With gravityScale 1 that is a loss of 5,
		// truncated by the int cast below.
		healthLossA=actorA.gravityScale*damageA + actorA.gravityScale*damageB;
		healthLossB=damageA*actorB.gravityScale + damageB*actorB.gravityScale;

		// When both densities are non-zero, grounded Blocks take no loss here. Density of 10000 or
		// more on one side breaks the other outright.
		if(actorA.density!=0 && actorB.density!=0)
		{
			if(!actorA.grounded)
			{
		        // A locked Block hit by a hovering one is set to -1, and the loss below is still
		        // subtracted from that.
		        if(actorA.locked && actorB.hovering){actorA.setHealth(-1);}
		        
		        if(actorB.density>=10000)
		        {
		        	actorA.setHealth(-1);
		        }
		        else
		        {
		        	// The int cast truncates the loss, so 4.7 removes 4 and anything under 1
		        	// removes nothing.
		        	actorA.setHealth((actorA.getHealth()-(int)healthLossA));	
				}
			}

			if(!actorB.grounded)
			{
		        if(actorB.locked && actorA.hovering){actorB.setHealth(-1);}
	        
		        if(actorA.density>=10000)
		        {
		        	actorB.setHealth(-1);
		        }
		        else
		        {
					actorB.setHealth((actorB.getHealth()-(int)healthLossB));
		        }
			}
		}
        else
        {
			// When either density is zero, the only effect is that a zero-density, ungrounded
			// Block breaks if the other's density is 10000 or more.
			if(actorA.density==0 && actorB.density>=10000)
			{
				if(!actorA.grounded)
				{
					actorA.setHealth(-1);
				}
			}
			else if(actorB.density==0 && actorA.density>=10000)
			{
				if(!actorB.grounded){
					actorB.setHealth(-1);
				}
			}
        }
	}

	@Override
	public void endContact(Contact contact)
	{
		if(((Block)contact.getFixtureA().getBody().getUserData())!=null && ((Block)contact.getFixtureB().getBody().getUserData())!=null)
		{
			// The Object cast makes Java call remove(Object), dropping the first equal id instead
			// of treating the id as an index.
			touchingIds.remove( (Object) (((Block)contact.getFixtureA().getBody().getUserData()).id));
			touchingIds.remove( (Object) (((Block)contact.getFixtureB().getBody().getUserData()).id));
		}
	}

	@Override
	public void preSolve(Contact contact, Manifold manifold)
	{
	
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse)
	{
		// Box2D calls this after solving each touching contact in a step, so damage can be applied
		// on every step a contact lasts.
		handleImpulse(contact, impulse);
	}
}
